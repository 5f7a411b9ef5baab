/*
 * Shows a list of bootstrap devices the user can pick from, with two help chips above it, and asks
 * the selected device to switch its indication on while the screen is resumed and off when it
 * pauses. onActivityCreated gets three activity-scoped view models, builds the chips and fills the
 * list from viewModel.queue through updateDeviceList; only then is the list adapter attached.
 * sendIndicationRequest sends the toggle request through a per-home-device connection, marks the
 * device status IN_PROGRESS and sets indicationPending, which makes every later updateDeviceList
 * call return without touching the list. Row positions by device name live in currentDevices and
 * survive recreation through the saved-instance bundle.
 */
package unnamed

import android.os.Bundle
import android.os.StrictMode
import android.os.SystemClock
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.apps.wifisetup.R
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import com.google.android.apps.wifisetup.app.widget.chips.ChipsLinearView
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Picker fragment that lets the user choose a bootstrap device.
 */
class BootstrapDevicePickerFragment : ExtendedInjectableFragment(),
    BootstrapPickerCallbacks {

    /**
     * Must be assigned before onActivityCreated, which hands it to a newly created ChipAdapter;
     * this class never assigns it.
     */
    lateinit var chipsAdapterDeps: RequestDispatcher

    lateinit var clearcutLogger: ScriptEnvironment

    lateinit var stringResolver: SetupStringProvider

    lateinit var bootstrapLogger: BootstrapEventLogger

    /**
     * Used for all three ViewModelProvider lookups with the activity as owner, so each lookup
     * returns the activity's stored instance when one already exists.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Supplies the selected device, the device queue, the theme for every string lookup and the
     * per-device status LiveData; it must be set before observeSelectedDevice or any string lookup
     * runs.
     */
    lateinit var viewModel: SetupViewModel

    private lateinit var headerViewModel: VisibilityViewModel

    /**
     * Its state is set to FREEZED_SHOW_SPINNER when indication is switched on, and unfreeze is
     * called in every onPause.
     */
    lateinit var homeDeviceViewModel: FreezerViewModel

    /**
     * Maps each listed device name to its index among the sorted device rows, not counting the
     * leading padding item; rebuilt on every non-empty list update and saved under
     * CURRENT_BDS_DEVICES.
     */
    lateinit var currentDevices: HashMap<String?, Int>

    private lateinit var recyclerView: RecyclerView

    private lateinit var chipsLinearView: ChipsLinearView

    lateinit var pickerAdapter: HeaderToggleListAdapter

    /**
     * Backs the chip adapter; created only while this field is null, then shut down and cleared in
     * onDestroy.
     */
    private var chipsExecutor: ExecutorService? = null

    /**
     * Name of the device whose status LiveData is already observed, so observeSelectedDevice does
     * not add a second observer for the same device.
     */
    private var observedDeviceName: String? = null

    @JvmField
    var indicationPending: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bootstrap_device_picker_new, container, false)
        // The !! calls throw NullPointerException if the layout lacks either id.
        chipsLinearView = view.findViewById<ChipsLinearView>(R.id.chips_dialog)!!
        recyclerView = view.findViewById<RecyclerView>(R.id.list)!!
        requireContext()
        // The adapter is created here but attached only at the end of onActivityCreated, after it
        // is configured and filled.
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        pickerAdapter = HeaderToggleListAdapter()
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Fetched first because setBusy, called near the end of this method, writes the header
        // titles through it.
        headerViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(VisibilityViewModel::class.java) as VisibilityViewModel

        // A restored map keeps the row indices from before recreation until the next non-empty
        // updateDeviceList rebuilds them; a missing entry falls back to an empty map.
        if (savedInstanceState != null) {
            @Suppress("UNCHECKED_CAST")
            val serializable =
                savedInstanceState.getSerializable(CURRENT_BDS_DEVICES) as HashMap<String?, Int>?
            currentDevices = serializable ?: HashMap()
        } else {
            currentDevices = HashMap()
        }

        homeDeviceViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(FreezerViewModel::class.java) as FreezerViewModel

        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(SetupViewModel::class.java) as SetupViewModel

        // Needs viewModel, so it must stay after the lookup above; with no selected device it does
        // nothing.
        observeSelectedDevice()
        val chipDatas = ArrayList<ChipData>()
        // Each chip carries its action code under the "chip-action" key: 1 for the
        // did-not-indicate chip, 2 for the don't-see-device chip.
        val extra = Bundle(1)
        extra.putInt("chip-action", 1)
        val chipData =
            ChipData.newBuilder().apply {
                this.setChipText(
                    stringResolver.getSetupString(
                        requireContext(),
                        viewModel.theme,
                        SetupStringKey.SETUP_DEVICE_PICKER_CHIP_ERROR_DID_NOT_INDICATE
                    )
                )
                this.setChipAction(extra)
            }.build()
        chipDatas.add(chipData)

        val wrongNamesExtra = Bundle(1)
        wrongNamesExtra.putInt("chip-action", 2)
        val wrongNamesChipData =
            ChipData.newBuilder().apply {
                this.setChipText(
                    stringResolver.getSetupString(
                        requireContext(),
                        viewModel.theme,
                        SetupStringKey.SETUP_DEVICE_PICKER_CHIP_ERROR_DONT_SEE_DEVICE
                    )
                )
                this.setChipAction(wrongNamesExtra)
            }.build()
        chipDatas.add(wrongNamesChipData)

        val chipsView = chipsLinearView
        val adapterDeps = chipsAdapterDeps
        val eventLogger = clearcutLogger
        val chipsRecyclerView = chipsView.recyclerView
        // The adapter and its executor are created only once; on later calls the existing adapter
        // is kept and only its callbacks and chip list are refreshed.
        if (chipsRecyclerView.adapter == null) {
            val threadFactoryBuilder = ColorProfile()
            threadFactoryBuilder.setNameFormat("adapterAsyncListDiffer-%d")
            // Two worker threads named from the "adapterAsyncListDiffer-%d" format; an executor
            // already held in the field is reused.
            val executor = chipsExecutor ?: Executors.newFixedThreadPool(
                2,
                ColorProfile.build(threadFactoryBuilder)
            ).also { chipsExecutor = it }
            chipsRecyclerView.adapter = ChipAdapter(adapterDeps, eventLogger, executor, null)
        }
        val chipsAdapter = chipsView.recyclerView.adapter
        // Hands this fragment to the adapter as its callbacks; skipped if some other adapter type
        // is installed.
        if (chipsAdapter is ChipAdapter) {
            chipsAdapter.callbacks = this
        }
        // Nothing is redrawn when the new chips equal the current ones by list equality, which
        // depends on ChipData.equals.
        if (chipsView.chips != chipDatas) {
            val previousChips = chipsView.chips
            chipsView.chips = chipDatas
            // Chips with unchanged texts get a different layout animation.
            var animationRes = chipsView.chipStyle
            // Example: old texts [A, B] and new [A, B] select R.anim.chips_unchanged; new [A, C],
            // or a list of another size, keeps chipStyle.
            if (previousChips != null && previousChips.size == chipDatas.size) {
                var sameChips = true
                for (index in previousChips.indices) {
                    if ((previousChips[index] as ChipData).chipText != chipDatas[index].chipText) {
                        sameChips = false
                        break
                    }
                }
                if (sameChips) {
                    animationRes = R.anim.chips_unchanged
                }
            }
            val animation = AnimationUtils.loadAnimation(chipsView.context, animationRes)
            chipsView.recyclerView.layoutAnimation = LayoutAnimationController(animation)
            // An empty chip list hides the container.
            chipsView.chipsContainer.visibility = if (chipDatas.isEmpty()) View.GONE else View.VISIBLE
            // The cast fails, and the code throws, when the installed adapter is not a
            // ListAdapter; submitList then diffs the new chips against the old ones.
            val listAdapter = chipsView.recyclerView.adapter as? androidx.recyclerview.widget.ListAdapter<Any?, *>
                ?: throw IllegalArgumentException(
                    "Cannot submit list since adapter is not an instance of ListAdapter"
                )
            listAdapter.submitList(chipDatas as List<Any?>)
        }

        // Observers registered with this fragment as lifecycle owner stop receiving updates once
        // it is destroyed.
        viewModel.pending.observe(this, SetupObserver(this, 18))
        viewModel.indicationEvents.observe(this, SetupObserver(this, 17))

        val builder = ColorState()
        builder.applyLightPalette()
        builder.applyDarkPalette()
        val colors = builder.snapshot()

        pickerAdapter.showAction()
        pickerAdapter.colors = colors
        pickerAdapter.markDataChanged()
        pickerAdapter.listener = EventHandler(this, 1)
        // Sets the idle header first; updateDeviceList may switch it to busy when no device can be
        // listed.
        setBusy(false)
        updateDeviceList(viewModel.queue as Collection<DisplayConfig>)
        recyclerView.setAdapter(pickerAdapter)
    }

    /**
     * Called when the view is set up and again each time indication is switched on, so a device
     * selected in between also gets observed.
     */
    private fun observeSelectedDevice() {
        val currentDevice = viewModel.currentDevice
        if (currentDevice != null) {
            val deviceName = currentDevice.name
            if (deviceName == observedDeviceName) {
                return
            }
            observedDeviceName = deviceName
            viewModel.stateFor(deviceName).observe(
                this,
                SetupObserver(this, 16)
            )
        }
    }

    /**
     * Indication is switched on here and off again in onPause.
     */
    override fun onResume() {
        super.onResume()
        sendIndicationRequest(true)
    }

    /**
     * Mirrors onResume: switches indication off, then unfreezes the home device state that
     * sendIndicationRequest(true) froze.
     */
    override fun onPause() {
        super.onPause()
        sendIndicationRequest(false)
        homeDeviceViewModel.unfreeze()
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets already submitted diff tasks finish but accepts no new ones; clearing the
        // field lets a later chip setup create a fresh pool.
        chipsExecutor?.shutdown()
        chipsExecutor = null
    }

    /**
     * Toggles the selected bootstrap device's indication: resolves the connection, marks the
     * device status IN_PROGRESS, sends the request asynchronously with an IndicationCallback
     * holding that status, and logs the attempt. Both the device picked in the list and
     * viewModel.deviceState must be set.
     */
    fun sendIndicationRequest(on: Boolean) {
        val selectedDisplayConfig = viewModel.currentDevice
        val selectedDevice = viewModel.deviceState

        // With either missing, it logs and returns before indicationPending is set, so the list
        // keeps updating.
        if (selectedDisplayConfig == null || selectedDevice == null) {
            logger.atSevere().withLogSite(22).log(
                "Unable to send indication request since could not find "
                        + "selected home device (%s) and selected bootstrap device (%s)",
                selectedDevice,
                selectedDisplayConfig
            )
            return
        }

        indicationPending = true
        val bootstrapDeviceId = selectedDisplayConfig.name
        val accountId = selectedDisplayConfig.description
        val sessionId = selectedDisplayConfig.endTime
        // One DeviceConnection per home device: computeIfAbsent creates it through TaggedFunction
        // on first use and returns the stored one afterwards.
        val client = viewModel.callbacks.computeIfAbsent(
            selectedDevice,
            TaggedFunction(viewModel, 1)
        ) as DeviceConnection
        // The same value is passed to both the callback and the request.
        val requestTime = viewModel.clock.nextId()
        val status = viewModel.stateFor(bootstrapDeviceId)
        // Set before sending, so observers of this device see IN_PROGRESS while the response is
        // outstanding; the callback receives the same LiveData.
        status.setValue(SetupStatus.IN_PROGRESS)
        val latLngString = selectedDevice.latitude
        val callback = IndicationCallback(
            viewModel,
            on,
            bootstrapDeviceId,
            status,
            accountId,
            requestTime,
            sessionId
        )
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val paramsBuilder = RequestParams.newBuilder(client.deviceSession.userAgent, client.device)
        paramsBuilder.setHttpsRequest(true)
        // Latitude is added only when non-null and non-empty; TextUtils.isEmpty treats null as
        // empty.
        if (!TextUtils.isEmpty(latLngString)) {
            paramsBuilder.setLat(latLngString)
        }
        // Sent over HTTPS; the response is handled on the connection's callbackExecutor by
        // IndicationResponseHandler, which wraps the callback.
        client.sendRequest(
            null,
            "toggle_bootstrap_device_indication",
            elapsedRealtime,
            ToggleIndicationRequest(
                paramsBuilder.build(),
                SessionIds.getInstance().id,
                requestTime,
                bootstrapDeviceId,
                on
            ),
            client.callbackExecutor,
            IndicationResponseHandler(client, callback)
        )
        val event = viewModel.eventBus.newEvent(759)
        event.flowType = viewModel.sequenceNumber
        event.requestStatus = 2
        event.setAccountId(accountId)
        // The app session id is added only when the selected device's endTime holds a value.
        if (sessionId.isPresent) {
            event.setAppSessionId(sessionId.get() as String)
        }
        viewModel.component.log(event)
        // Only switching on freezes the home device with a spinner and re-checks the observed
        // device; switching off leaves the unfreeze to onPause.
        if (on) {
            observeSelectedDevice()
            homeDeviceViewModel.state.setValue(FreezerState.FREEZED_SHOW_SPINNER)
        }
    }

    /**
     * Stores the name-to-index map so onActivityCreated can restore it after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(CURRENT_BDS_DEVICES, currentDevices)
    }

    /**
     * Busy shows the busy title with visibility true and clears the subtitle; idle shows the idle
     * title only while a device is selected, plus the description subtitle.
     */
    fun setBusy(isBusy: Boolean) {
        if (isBusy) {
            headerViewModel.setTitleWithVisibility(
                getString(R.string.setup_bootstrap_fragment_busy_title),
                true
            )
            headerViewModel.setSubtitle(null)
        } else {
            headerViewModel.setTitleWithVisibility(
                getString(R.string.setup_bootstrap_fragment_not_busy_title),
                viewModel.currentDevice != null
            )
            headerViewModel.setSubtitle(
                getString(R.string.setup_bootstrap_fragment_not_busy_description)
            )
        }
    }

    /**
     * Rebuilds the picker rows from deviceRecords unless an indication request is pending. Only
     * records whose endTime holds a value and whose version is 1 become rows; all others are
     * skipped.
     */
    fun updateDeviceList(deviceRecords: Collection<DisplayConfig>) {
        if (indicationPending) {
            return
        }

        val items = ArrayList<ListItem>()
        val nameImageItems = ArrayList<DeviceRowItem>()
        var previouslySelectedDevicePresent = false
        for (deviceRecord in deviceRecords) {
            if (deviceRecord.endTime.isPresent) {
                val deviceRowItem =
                    DeviceRowItem(this, deviceRecord, deviceRecord.endTime.get() as String)
                if (deviceRecord.version == 1) {
                    nameImageItems.add(deviceRowItem)
                    // Matching the selected device by equality keeps the row selected across
                    // refreshes.
                    if (deviceRecord == viewModel.currentDevice) {
                        previouslySelectedDevicePresent = true
                        deviceRowItem.selected = true
                    }
                }
                continue
            }
            deviceRecord.startTime.isPresent
        }

        // If the selection is not among the listed rows it is cleared, so the idle header hides
        // its title and a later sendIndicationRequest logs and returns.
        if (!previouslySelectedDevicePresent) {
            Log2.logWarning(
                logger.atWarning(),
                "Previous selected device lost.",
                24
            )
            viewModel.setCurrentDevice(null)
            setBusy(false)
        }

        // Empty case: if the queue has records but none qualify, the subtitle reports how many,
        // for example a queue of 3 records with none at version 1 formats the description with num
        // = 3. An empty queue falls back to the default titles. Either way the list gets only
        // padding and the more button, and the header switches to busy.
        if (nameImageItems.isEmpty()) {
            if (!viewModel.queue.isEmpty()) {
                pickerAdapter.setTitle(
                    stringResolver.getSetupString(
                        requireContext(),
                        viewModel.theme,
                        SetupStringKey.SETUP_DEVICE_PICKER_EMPTY_TITLE
                    )
                )
                val locale = Locale.getDefault()
                val pattern = stringResolver.getSetupString(
                    requireContext(),
                    viewModel.theme,
                    SetupStringKey.SETUP_DEVICE_PICKER_EMPTY_DESCRIPTION
                )
                // Disk reads are allowed for the formatting call only; finally restores the
                // previous thread policy even if formatting throws.
                val policy = StrictMode.allowThreadDiskReads()
                val subtitle: String
                try {
                    subtitle = StringFormatter.format(
                        locale,
                        pattern,
                        "num",
                        viewModel.queue.size
                    )
                } finally {
                    StrictMode.setThreadPolicy(policy)
                }
                pickerAdapter.setSubtitle(subtitle)
            } else {
                updatePickerTitles()
            }
            items.add(PaddingItem())
            items.add(MoreButtonItem(this))
            pickerAdapter.setItems(items)
            setBusy(true)

            return
        }

        updatePickerTitles()
        setBusy(false)

        items.add(PaddingItem())
        // currentDevices is filled after sorting, so it holds sorted positions: sorted rows [X, Y]
        // give {X=0, Y=1}, while in the adapter X sits at 1 behind the padding item.
        Collections.sort(nameImageItems, SetupRowComparator(this))
        currentDevices.clear()
        for (i in nameImageItems.indices) {
            currentDevices[nameImageItems[i].device.name] = i
        }
        items.addAll(nameImageItems)
        pickerAdapter.setItems(items)
    }

    private fun updatePickerTitles() {
        pickerAdapter.setTitle(
            stringResolver.getSetupString(
                requireContext(),
                viewModel.theme,
                SetupStringKey.SETUP_DEVICE_PICKER_TITLE
            )
        )
        pickerAdapter.setSubtitle(
            stringResolver.getSetupString(
                requireContext(),
                viewModel.theme,
                SetupStringKey.SETUP_DEVICE_PICKER_DESCRIPTION
            )
        )
    }

    override fun refreshDevices() {
        viewModel.refresh()
    }

    /**
     * Logs event 760 with the chip action code as value and the current queue size as count.
     */
    override fun logChipAction(chipAction: Int) {
        val eventLogger = clearcutLogger
        val event = bootstrapLogger.newEvent(760)
        event.sessionInfoBuilder
        event.setValue(chipAction)
        event.setCount(viewModel.queue.size.toLong())
        eventLogger.log(event)
    }

    companion object {

        private val logger = Logger2.forName("bbq")

        /**
         * Bundle key shared by onSaveInstanceState and the restore in onActivityCreated.
         */
        private const val CURRENT_BDS_DEVICES = "current-devices"
    }
}
