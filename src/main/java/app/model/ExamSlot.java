package app.model;

/**
 * One entry of the notification history, as stored in ItemDao's table. itemId is the id of the
 * event the notification was about; isRead is false until the user reads it.
 */
public final class ExamSlot {
    public int id;
    public String title;
    public String content;
    public long timeStamp;
    public int type;
    public int itemId;
    public boolean isRead;

    public ExamSlot(int id, String title, String content, long timeStamp, int type, int itemId, boolean read) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.timeStamp = timeStamp;
        this.type = type;
        this.itemId = itemId;
        this.isRead = read;
    }
}
