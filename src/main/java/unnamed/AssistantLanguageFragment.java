/*
 * Shows assistant languages as a checkable list during setup and keeps the host's buttons in step
 * with the selection. onCreate must run before onCreateView. It reads the device session from the
 * activity, builds the list adapter with a title and a locale-aware subtitle, and starts the list
 * empty. onCreateView then attaches that adapter to a recycler view. Every toggle, index reset and
 * creation ends in ensureComponentContext, which enables the primary button only while a language
 * is checked. The time the screen was first shown survives recreation through the saved state and
 * is stamped on the event logged when continue is pressed with nothing selected.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

public final class AssistantLanguageFragment extends InjectedSetupFragmentBase
{
    private static final Logger2 logger;
    /**
     * Seeded from the session's hostAddress in onCreate; createNextEvent tests it for emptiness
     * once a language has been picked.
     */
    private String selectedLanguage;
    private DeviceSession setupSession;
    private HeaderToggleListAdapter adapter;
    /**
     * Milliseconds of SystemClock.elapsedRealtime, so wall-clock changes do not shift it; set or
     * restored in onViewStateRestored and written out in onSaveInstanceState.
     */
    private long screenShownStartTime;
    public Lookup languagePicker;
    
    public AssistantLanguageFragment() {
        super();
    }
    
    /**
     * Returns the first checked item, or null when nothing is checked. Two or more checked items
     * are logged at fatal level, but the first one is still returned.
     */
    private AssistantLanguageOption getSelectedLanguage() {
       final List checkedItems = adapter.getCheckedItems();
        if (checkedItems.isEmpty()) {
            return null;
        }
        if (checkedItems.size() > 1) {
            Log2.log(LogUtil.FATAL_LEVEL, "Too many selected assistant languages", 'Ƹ', logger);
        }
        return (AssistantLanguageOption)checkedItems.get(0);
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // The adapter used below already exists because onCreate, which creates it, always runs
        // before onCreateView in the fragment lifecycle.
        final View view = layoutInflater.inflate(2131558538, viewGroup, false);
        adapter.showAction();
        adapter.markDataChanged();
        adapter.suspendNotifications();
        final ColorState colorState = new ColorState();
        colorState.applyLightPalette();
        adapter.colors = colorState.snapshot();
        // Item events from the list go to this fragment through the handler, which is how
        // onOptionToggled gets reached.
        adapter.listener = new EventHandler(this, 2);
        final RecyclerView recyclerView = (RecyclerView)view.findViewById(2131362611);
        recyclerView.stopScroll();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The hosting activity must implement StateProvider; any other activity makes this cast
        // throw ClassCastException.
        setupSession = ((StateProvider)requireActivity()).getDeviceSession();
        selectedLanguage = setupSession.hostAddress;
        final Locale locale = Locale.getDefault();
        adapter = new HeaderToggleListAdapter();
        adapter.setTitle(getString(2131952283));
        // The subtitle is formatted from the default locale's display name and the device name the
        // page host resolves with languagePicker.
        adapter.setSubtitle(getString(2131952280, new Object[] { locale.getDisplayName(), getPageHost().getDeviceInfo().getDeviceName(requireContext(), languagePicker) }));
        if (bundle != null) {
            bundle.getString("selectedLanguage");
        }
        // The list starts with no options, so the primary button set just below starts disabled.
        final ArrayList<AssistantLanguageOption> languageOptions = new ArrayList<AssistantLanguageOption>();
        adapter.setItems((List)languageOptions);
        this.ensureComponentContext();
    }
    
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Only request code 1 paired with result code 2 is acted on; every other result is
        // ignored.
        if (requestCode == 1 && resultCode == 2) {
            this.getSelectedLanguage();
            throw null;
        }
    }
    
    @Override
    protected Optional createEvent() {
        return Optional.of(ChipPage.PAGE_LANGUAGE);
    }
    
    public void ensureComponentContext() {
        this.getPageHost().setSecondaryButton(null);
        // XOR with true negates the emptiness test, so the button is enabled exactly when
        // something is checked: zero checked gives true ^ true = false, one checked gives false ^
        // true = true.
        this.getPageHost().setPrimaryButton(this.getString(2131952458), this.adapter.getCheckedItems().isEmpty() ^ true);
    }
    
    /**
     * A language was checked or unchecked: the buttons follow the selection.
     */
    public final void onOptionToggled() {
        this.ensureComponentContext();
    }

    @Override
    public void clearIndex() {
        // Recomputes the buttons so they match the current selection.
        this.ensureComponentContext();
    }
    
    @Override
    protected Optional createEventForRequest(final int n) {
        return Optional.empty();
    }
    
    @Override
    public void onViewStateRestored(final Bundle bundle) {
        super.onViewStateRestored(bundle);
        // Keep the original start time across recreation, otherwise start timing now.
        if (bundle != null) {
            screenShownStartTime = bundle.getLong("screenShownStartTime");
        }
        else {
            screenShownStartTime = SystemClock.elapsedRealtime();
        }
    }
    
    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        // Stored so that onViewStateRestored can restore the original start time after the
        // fragment is recreated.
        bundle.putLong("screenShownStartTime", screenShownStartTime);
        if (this.getSelectedLanguage() != null) {
            throw null;
        }
        bundle.putString("selectedLanguage", null);
    }
    
    @Override
    protected Optional createNextEvent() {
        final AssistantLanguageOption selectedOption = this.getSelectedLanguage();
        // With nothing checked, pressing continue clears the session's hostAddress. It then logs a
        // timed event with value 0, stamped with the screen's start time, gives the host result
        // code 2 and still advances to the next page.
        if (selectedOption == null) {
            Log2.log(LogUtil.FATAL_LEVEL, "No selected assistant language when pressing continue button", 'ƹ', logger);
            this.setupSession.hostAddress = null;
            final SetupEvent event = messageFactory.newEvent(549);
            event.setValue(0);
            event.timestamp = this.screenShownStartTime;
            this.eventLogger.logTimedEvent(event);
            this.getPageHost().setResult2(2, null);
            return Optional.of(NavigationAction.NEXT);
        }
        if (!TextUtils.isEmpty(this.selectedLanguage)) {
            throw null;
        }
        throw null;
    }
    
    @Override
    protected Optional createBackEvent() {
        return Optional.empty();
    }
    
    @Override
    public int getIndex() {
        return 2;
    }
    
    static {
        logger = Logger2.forClassName("bmo");
    }
}
