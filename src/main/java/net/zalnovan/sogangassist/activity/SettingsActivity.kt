/*
 * Builds the settings screen and runs in-app billing for a single "ads_free" product. The nested
 * fragment reads saved notification offsets and clock times from shared preferences, turns them
 * into summaries, and hands the same lists and Calendar objects to listener classes that edit
 * them. The activity hosts that fragment, creates the BillingProcessor with itself as the callback
 * handler, and keeps the ad-removed flag in AdPreferences matched to whether the product cache
 * holds "ads_free". The billing processor and storage are lateinit and set in onCreate, so the
 * menu and billing callbacks depend on onCreate having run first.
 */
package net.zalnovan.sogangassist.activity

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import app.listeners.AppTitleListener
import app.listeners.BackupExportPreferenceListener
import app.listeners.BackupResultListener
import app.listeners.CalendarIconListener
import app.listeners.ChangelogPreferenceListener
import app.listeners.ConsumePurchaseLongClickListener
import app.listeners.DeleteDateDialogListener
import app.listeners.DndTimeListener
import app.listeners.ExamNotifyPreferenceListener
import app.listeners.FeedbackEmailPreferenceListener
import app.listeners.FileLoadPreferenceListener
import app.listeners.HwNotifyPreferenceListener
import app.listeners.ImportSettingsResultListener
import app.listeners.LicensesPreferenceListener
import app.listeners.MorningReminderListener
import app.listeners.NightReminderListener
import app.listeners.NotifyTimeDialogListener
import app.listeners.NotifyTimePreferenceListener
import app.main.ui.binding.SettingsActivityBinding
import app.ui.AdPreferences
import app.core.data.database.AssistDbHelper
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import net.zalnovan.sogangassist.R

/**
 * Settings screen host; it also receives the BillingProcessor.IBillingHandler callbacks below.
 */
class SettingsActivity : AppCompatActivity(), Preference.OnPreferenceClickListener, BillingProcessor.IBillingHandler {
    /**
     * Set in onCreate and handed out through getBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SettingsActivityBinding

    /**
     * Created in onCreate with this activity as its IBillingHandler, so the processor's callbacks
     * land in the overrides at the bottom of the class.
     */
    private lateinit var billingProcessor: BillingProcessor

    /**
     * Holds the ad-removed flag, which is written only from the product cache's "ads_free" check.
     */
    private lateinit var storage: AdPreferences

    /**
     * Nested, not inner, so it has no reference to the activity and reaches the host only through
     * requireActivity and requireContext.
     */
    class SettingsFragment : PreferenceFragmentCompat() {

        /**
         * Loaded in onCreatePreferences; these public lateinit fields stay uninitialized until
         * then, so listeners that receive the fragment must not read them earlier.
         */
        lateinit var typefaceRegular: Typeface
        lateinit var typefaceBold: Typeface
        lateinit var sharedPreferences: SharedPreferences
        /**
         * "a h:mm" puts the AM/PM marker first and uses an unpadded 12-hour clock, so 07:30
         * formats as "AM 7:30" in an English locale.
         */
        val timeFormat = SimpleDateFormat("a h:mm", Locale.getDefault())
        lateinit var dbHelper: AssistDbHelper

        /**
         * Inflates the preference XML, computes every summary from stored values, then attaches
         * the listeners. Each listener gets the same lists and Calendar objects that produced the
         * summaries.
         */
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            addPreferencesFromResource(R.xml.root_preferences)

            val appTitle = findPreference<Preference>("app_title")
            val dndTime = findPreference<Preference>("dnd_time")
            val hwNotifyGroupPreference = findPreference<Preference>("notify_hw_group")
            val lecNotifyGroupPreference = findPreference<Preference>("notify_lec_group")
            val zoomNotifyGroupPreference = findPreference<Preference>("notify_zoom_group")
            val examNotifyGroupPreference = findPreference<Preference>("notify_exam_group")
            val morningTimeReminder = findPreference<Preference>("time_morning_reminder")
            val nightTimeReminder = findPreference<Preference>("time_night_reminder")
            // Uses a hard cast, so the XML must define "calendar_icon_show" as a
            // CheckBoxPreference; otherwise this line throws when the screen opens.
            val calendarIconShow = findPreference<Preference>("calendar_icon_show") as CheckBoxPreference
            val deleteDate = findPreference<Preference>("date_delete")
            val changelog = findPreference<Preference>("changelog")
            val askToDev = findPreference<Preference>("ask_to_dev")
            val openSourceLicenses = findPreference<Preference>("open_source")
            val backup = findPreference<Preference>("backup")
            val restore = findPreference<Preference>("restore")

            typefaceRegular = Typeface.createFromAsset(requireActivity().assets, "fonts/Pretendard-Regular.otf")
            typefaceBold = Typeface.createFromAsset(requireActivity().assets, "fonts/Pretendard-Black.otf")

            // Opens the helper with schema version 2. It is kept on the fragment so the listeners
            // given this fragment can use it.
            dbHelper = AssistDbHelper(requireContext(), "SogangLMSAssistData.db", 2)

            // This file name matches the one the preference library uses by default, so these
            // reads see the values the preference widgets write.
            sharedPreferences = requireContext().getSharedPreferences("${requireContext().packageName}_preferences", Context.MODE_PRIVATE)

            // The value lists and the four key lists are parallel by index: key i in a group shows
            // value i. Adding an offset means extending both lists in the same position.
            val hoursPreferences = listOf("1", "2", "6", "12", "24")
            val minutesPreferences = listOf("3", "5", "10", "20", "30")
            val hwNotifyPreferences = listOf("notify_1hour_hw", "notify_2hour_hw", "notify_6hour_hw", "notify_12hour_hw", "notify_24hour_hw")
            val lecNotifyPreferences = listOf("notify_1hour_lec", "notify_2hour_lec", "notify_6hour_lec", "notify_12hour_lec", "notify_24hour_lec")
            val zoomNotifyPreferences = listOf("notify_3min_zoom", "notify_5min_zoom", "notify_10min_zoom", "notify_20min_zoom", "notify_30min_zoom")
            val examNotifyPreferences = listOf("notify_3min_exam", "notify_5min_exam", "notify_10min_exam", "notify_20min_exam", "notify_30min_exam")

            val hwHoursSelected = ArrayList<String>()
            val lecHoursSelected = ArrayList<String>()
            val zoomMinutesSelected = ArrayList<String>()
            val examMinutesSelected = ArrayList<String>()

            // A missing key counts as enabled, because the default is true, so a fresh install
            // lists all five offsets. If only notify_2hour_hw and notify_24hour_hw are false, the
            // result is [1, 6, 12].
            hwNotifyPreferences.forEachIndexed { index, s ->
                if (sharedPreferences.getBoolean(s, true))
                    hwHoursSelected.add(hoursPreferences[index])
            }

            lecNotifyPreferences.forEachIndexed { index, s ->
                if (sharedPreferences.getBoolean(s, true))
                    lecHoursSelected.add(hoursPreferences[index])
            }

            zoomNotifyPreferences.forEachIndexed { index, s ->
                if (sharedPreferences.getBoolean(s, true))
                    zoomMinutesSelected.add(minutesPreferences[index])
            }

            examNotifyPreferences.forEachIndexed { index, s ->
                if (sharedPreferences.getBoolean(s, true))
                    examMinutesSelected.add(minutesPreferences[index])
            }

            // A non-empty list is joined into the format string, for example "1, 6, 12". A group
            // with every offset off shows notify_all_off instead.
            hwNotifyGroupPreference?.summary = if (hwHoursSelected.isNotEmpty())
                getString(R.string.notify_hw_on, hwHoursSelected.joinToString(", "))
            else
                getString(R.string.notify_all_off)

            lecNotifyGroupPreference?.summary = if (lecHoursSelected.isNotEmpty())
                getString(R.string.notify_lec_on, lecHoursSelected.joinToString(", "))
            else
                getString(R.string.notify_all_off)

            zoomNotifyGroupPreference?.summary = if (zoomMinutesSelected.isNotEmpty())
                getString(R.string.notify_zoom_on, zoomMinutesSelected.joinToString(", "))
            else
                getString(R.string.notify_all_off)

            examNotifyGroupPreference?.summary = if (examMinutesSelected.isNotEmpty())
                getString(R.string.notify_exam_on, examMinutesSelected.joinToString(", "))
            else
                getString(R.string.notify_all_off)

            // Times are stored as minutes since midnight: 450 gives hour 450/60 = 7 and minute
            // 450%60 = 30, which is 07:30. The date and seconds stay those of the current moment.
            val morningTime = Calendar.getInstance().apply {
                val time = sharedPreferences.getInt("time_morning_reminder", 450)
                set(Calendar.HOUR_OF_DAY, time / 60)
                set(Calendar.MINUTE, time % 60)
            }

            // The default of 1320 minutes is 22:00.
            val nightTime = Calendar.getInstance().apply {
                val time = sharedPreferences.getInt("time_night_reminder", 1320)
                set(Calendar.HOUR_OF_DAY, time / 60)
                set(Calendar.MINUTE, time % 60)
            }

            // Quiet hours default to 1410 minutes (23:30) through 450 minutes (07:30), a range
            // that crosses midnight.
            val dndStartTime = Calendar.getInstance().apply {
                val time = sharedPreferences.getInt("dndStartTime", 1410)
                set(Calendar.HOUR_OF_DAY, time / 60)
                set(Calendar.MINUTE, time % 60)
            }

            val dndEndTime = Calendar.getInstance().apply {
                val time = sharedPreferences.getInt("dndEndTime", 450)
                set(Calendar.HOUR_OF_DAY, time / 60)
                set(Calendar.MINUTE, time % 60)
            }

            morningTimeReminder?.summary = timeFormat.format(morningTime.time)
            nightTimeReminder?.summary = timeFormat.format(nightTime.time)
            // The range is shown exactly as stored, without ordering, so the default reads "PM
            // 11:30 ~ AM 7:30".
            dndTime?.summary = "${timeFormat.format(dndStartTime.time)} ~ ${timeFormat.format(dndEndTime.time)}"

            calendarIconShow.onPreferenceChangeListener = CalendarIconListener(this)
            appTitle?.onPreferenceClickListener = AppTitleListener(this)
            // DndTimeListener gets the same Calendar instances used for the summary, so a change
            // it makes to them is seen by this code's objects too.
            dndTime?.onPreferenceClickListener = DndTimeListener(this, dndStartTime, dndEndTime)
            // Turning quiet hours on opens the permission screen (do-not-disturb access, location) for a result.
            findPreference<Preference>("dnd_time_check")?.setOnPreferenceChangeListener { _, on -> if (on == true) startActivityForResult(Intent(requireContext(), PermissionActivity::class.java), 0); true }
            // The four groups use different listener classes but the same arguments: the fragment,
            // the group's key list, the matching value list, and the group preference whose
            // summary can be rewritten.
            hwNotifyGroupPreference?.onPreferenceClickListener =
                HwNotifyPreferenceListener(this, hwNotifyPreferences, hoursPreferences, hwNotifyGroupPreference)
            lecNotifyGroupPreference?.onPreferenceClickListener =
                NotifyTimePreferenceListener(this, lecNotifyPreferences, hoursPreferences, lecNotifyGroupPreference)
            zoomNotifyGroupPreference?.onPreferenceClickListener =
                NotifyTimeDialogListener(this, zoomNotifyPreferences, minutesPreferences, zoomNotifyGroupPreference)
            examNotifyGroupPreference?.onPreferenceClickListener =
                ExamNotifyPreferenceListener(this, examNotifyPreferences, minutesPreferences, examNotifyGroupPreference)
            morningTimeReminder?.onPreferenceClickListener = MorningReminderListener(this, morningTime)
            nightTimeReminder?.onPreferenceClickListener = NightReminderListener(this, nightTime)
            changelog?.onPreferenceClickListener = ChangelogPreferenceListener(this)
            askToDev?.onPreferenceClickListener = FeedbackEmailPreferenceListener(this)
            openSourceLicenses?.onPreferenceClickListener = LicensesPreferenceListener(this)
            // Launchers must be registered before the fragment is started; onCreatePreferences
            // runs during fragment creation, which meets that order.
            val exportLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BackupResultListener(this))
            val importsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImportSettingsResultListener(this))
            // The backup and restore listeners receive only the launchers. The outcomes of the
            // launched activities go to BackupResultListener and ImportSettingsResultListener.
            backup?.onPreferenceClickListener = BackupExportPreferenceListener(exportLauncher)
            restore?.onPreferenceClickListener = FileLoadPreferenceListener(importsLauncher)
            deleteDate?.onPreferenceClickListener = DeleteDateDialogListener(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is created before anything else touches the toolbar or the title view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)

        binding.activity = this

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.appTitle.typeface = Typeface.createFromAsset(assets, "fonts/Pretendard-Black.otf")

        // Puts a new SettingsFragment into fragment_container with replace, so any fragment
        // already in that container is swapped out.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, SettingsFragment())
            .commit()

        storage = AdPreferences(this)

        // The license key comes from string resources. Initialization continues asynchronously,
        // and onBillingInitialized loads owned purchases again once it completes.
        billingProcessor = BillingProcessor(this, getString(R.string.iab_license), this)

        billingProcessor.initialize()

        billingProcessor.loadOwnedPurchasesFromGoogle()

        // A long press on the title is handled by ConsumePurchaseLongClickListener, which reaches
        // the billing processor through this activity.
        binding.appTitle.setOnLongClickListener(ConsumePurchaseLongClickListener(this))
    }

    /**
     * Only inflates the menu. Whether the ads-free item is visible is decided each time in
     * onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_settings, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Up navigation and back both set RESULT_OK before leaving, so the caller sees the same result
     * on either path.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_OK)
                onBackPressedDispatcher.onBackPressed()
            }

            // Runs the purchase request step by step on the processor: it saves a payload, asks
            // the billing service for a buy intent, and then branches on the response code.
            // Nothing happens if billing is not initialized yet.
            R.id.menu_ads_free -> {
                val bp = getBillingProcessor()

                if (bp.isInitialized()) {
                    if (TextUtils.isEmpty("ads_free") || TextUtils.isEmpty("inapp")) {

                    } else {
                        try {
                            // Each tap makes a new payload of the form "inapp:ads_free:" plus a
                            // random UUID. It is saved under the processor's base key before the
                            // buy intent is requested.
                            val developerPayload = "inapp:ads_free:" + UUID.randomUUID().toString()
                            bp.saveString("${bp.getPreferencesBaseKey()}.purchase.last.v2_6", developerPayload)
                            val bundle = bp.billingService.getBuyIntent(3, bp.contextPackageName, "ads_free", "inapp", developerPayload)
                            if (bundle == null) {
                            } else {
                                // Code 0 launches the purchase screen, code 7 goes to the branch
                                // below, and any other code is reported as billing error 101.
                                val response = bundle.getInt("RESPONSE_CODE")
                                if (response == 0) {
                                    val pendingIntent = bundle.getParcelable<PendingIntent>("BUY_INTENT")
                                    if (pendingIntent != null) {
                                        // The purchase screen is launched with request code 32459,
                                        // an empty fill-in Intent, and no flag changes.
                                        startIntentSenderForResult(
                                            pendingIntent.intentSender,
                                            32459,
                                            Intent(),
                                            0,
                                            0,
                                            0
                                        )
                                    } else {
                                        bp.reportBillingError(
                                            103,
                                            null
                                        )
                                    }
                                } else if (response != 7) {
                                    bp.reportBillingError(101, null)
                                } else {
                                    // Already owned: refresh the caches from the store if the item is not known yet
                                    val productCache = bp.cachedProducts
                                    productCache.reloadDataFromCache()
                                    if (!productCache.data.containsKey("ads_free")) {
                                        val subscriptionCache = bp.cachedSubscriptions
                                        subscriptionCache.reloadDataFromCache()
                                        if (!subscriptionCache.data.containsKey("ads_free")) bp.loadOwnedPurchasesFromGoogle()
                                    }

                                    // Transaction details come from the product cache. If they are
                                    // null there, the handler call falls back to the subscription
                                    // cache. A failed merchant check reports 104 and skips the
                                    // callback.
                                    val purchaseTransactionDetails = bp.getPurchaseTransactionDetails("ads_free", bp.cachedProducts)
                                    if (!bp.checkMerchant(purchaseTransactionDetails)) {
                                        Log.i("iabv3", "Invalid or tampered merchant id!")
                                        bp.reportBillingError(104, null)
                                    } else {
                                        // When the handler registered with the processor is
                                        // present, it is notified as if the purchase had just
                                        // finished, which refreshes the ad-removed flag.
                                        if (bp.eventHandler != null) {
                                            bp.eventHandler.onProductPurchased(
                                                "ads_free", purchaseTransactionDetails
                                                    ?: bp.getPurchaseTransactionDetails("ads_free", bp.cachedSubscriptions)
                                            )
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception during the flow is logged and reported as billing
                            // error 110 instead of reaching the menu handler.
                            Log.e("iabv3", "Error in purchase", e)
                            bp.reportBillingError(110, e)
                        }
                    }
                }
            }
        }

        // The superclass result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Lets code outside this class, such as the long-click listener, reach the views.
     */
    fun getBinding() = binding

    override fun onBackPressed() {
        setResult(RESULT_OK)
        onBackPressedDispatcher.onBackPressed()
    }

    fun getBillingProcessor() = billingProcessor
    fun getStorage() = storage

    /**
     * Runs after initialization finishes, so the owned purchases load only once the service is
     * ready.
     */
    override fun onBillingInitialized() {
        getBillingProcessor().loadOwnedPurchasesFromGoogle()
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {}

    /**
     * The flag is set from the cache both ways, so a restore without "ads_free" turns the flag
     * back to false.
     */
    override fun onPurchaseHistoryRestored() {
        val productCache = getBillingProcessor().cachedProducts
        productCache.reloadDataFromCache()
        getStorage().setAdRemoved(productCache.data.containsKey("ads_free"))
    }

    /**
     * Ignores productId and details: it reloads owned purchases and sets the flag from whether the
     * product cache now holds "ads_free".
     */
    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        getBillingProcessor().loadOwnedPurchasesFromGoogle()
        val productCache = getBillingProcessor().cachedProducts
        productCache.reloadDataFromCache()
        getStorage().setAdRemoved(productCache.data.containsKey("ads_free"))
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        return true
    }

    /**
     * Runs every time the menu is prepared. When "ads_free" is cached, it hides the purchase item
     * and sets the flag; otherwise both the item and the flag are left unchanged.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        getBillingProcessor().loadOwnedPurchasesFromGoogle()
        val productCache = getBillingProcessor().cachedProducts
        productCache.reloadDataFromCache()
        if (productCache.data.containsKey("ads_free")) {
            val shopping = menu.findItem(R.id.menu_ads_free)
            shopping.isVisible = false

            // This reads the same product cache as above, so the flag written here matches the
            // containsKey check that led into this block.
            val purchasedCache = getBillingProcessor().cachedProducts
            purchasedCache.reloadDataFromCache()
            getStorage().setAdRemoved(purchasedCache.data.containsKey("ads_free"))
        }

        return super.onPrepareOptionsMenu(menu)
    }
}
