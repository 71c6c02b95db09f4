package app.model;

/**
 * One event of the schedule, as stored in AssistDbHelper's table. type is 0 video lecture,
 * 1 supplementary lecture, 2 homework, 3 zoom, 4 team project, 5 exam. Lectures (0, 1) are named
 * by week and lesson, the other types by homework_name. Times are epoch milliseconds.
 */
public final class ScheduleEvent {
    public int id;
    public int type;
    public String className;
    public int week;
    public int lesson;
    public String homework_name;
    public long startTime;
    public long deadline;
    public boolean isFinished;

    public ScheduleEvent() {
        this(-1, 0, "", 0, 0, "", 0L, 0L, false);
    }

    public ScheduleEvent(int id, int type, String className, int week, int lesson, String homework_name,
                         long startTime, long deadline, boolean isFinished) {
        this.id = id;
        this.type = type;
        this.className = className;
        this.week = week;
        this.lesson = lesson;
        this.homework_name = homework_name;
        this.startTime = startTime;
        this.deadline = deadline;
        this.isFinished = isFinished;
    }
}
