/*
 * A setup page that lists countries with one selected and reports the chosen code to the host
 * activity when the user continues. onCreateView restores or defaults countryCode, marks the
 * matching row and wires the adapter back to this fragment. Selection changes refresh the page
 * buttons, and createNextEvent hands the code to the StringCallback that onAttach took from the
 * host before returning NEXT. The code survives recreation under the setupCountry key of the saved
 * state.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class CountryPickerFragment extends InjectedCountryFragmentBase {
    private static final Logger2 LOGGER = Logger2.create("blh");
    /**
     * Null until it is restored or defaulted in onCreateView; after that it is written to the
     * saved state.
     */
    public String countryCode;
    /**
     * The attached context cast to StringCallback; set in onAttach and cleared in onDetach, so it
     * is null while the fragment is detached.
     */
    private StringCallback listener;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558659, viewGroup, false);
        // A saved code overrides the field; with no saved state the field keeps whatever value it
        // already held.
        if (bundle != null) {
            this.countryCode = bundle.getString("setupCountry");
        }
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(2131362611);
        recyclerView.setHasFixedSize(true);
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        HeaderToggleListAdapter headerToggleListAdapter = new HeaderToggleListAdapter();
        headerToggleListAdapter.setTitle(getString(2131952541));
        headerToggleListAdapter.showAction();
        headerToggleListAdapter.markDataChanged();
        headerToggleListAdapter.suspendNotifications();
        ColorState colorState = new ColorState();
        colorState.applyLightPalette();
        headerToggleListAdapter.colors = colorState.snapshot();
        List countries = LogConstants.getCountries();
        CountryInfo selected = LogConstants.findByCode(countries, this.countryCode);
        // An unknown or missing code falls back to the list's default country, and that country's
        // code is stored so Continue can be enabled.
        if (selected == null) {
            selected = LogConstants.getDefault(countries);
            this.countryCode = selected.code;
        }
        List arrayList = new ArrayList();
        for (CountryInfo country : (List<CountryInfo>) countries) {
            SelectableItem selectableItem = new SelectableItem(country);
            // Every row whose code equals the selected code is marked; all other rows start
            // unselected.
            if (selected != null && selected.code.equals(country.code)) {
                selectableItem.selected = true;
            }
            arrayList.add(selectableItem);
        }
        headerToggleListAdapter.setItems(arrayList);
        headerToggleListAdapter.listener = new EventHandler(this, 0);
        recyclerView.setAdapter(headerToggleListAdapter);
        updatePageButtons();
        return inflate;
    }

    @Override
    protected final Optional createEvent() {
        return Optional.of(ChipPage.PAGE_CHOOSE_COUNTRY);
    }

    @Override
    protected final Optional createEventForRequest(int i) {
        return Optional.empty();
    }

    @Override
    protected final Optional createNextEvent() {
        if (TextUtils.isEmpty(this.countryCode)) {
            Logger2 logger = LOGGER;
            // Pressing Continue with no code logs a fatal-level entry and skips the callback, yet
            // still returns NEXT.
            Log2.log(LogUtil.FATAL_LEVEL, "No country code selected when pressing continue", '\u0198', logger);
        } else {
            this.listener.onResult(this.countryCode);
        }
        return Optional.of(NavigationAction.NEXT);
    }

    @Override
    protected final Optional createBackEvent() {
        Logger2 logger = LOGGER;
        // updatePageButtons removes the secondary button, so a back event here is only logged.
        Log2.log(LogUtil.FATAL_LEVEL, "Unexpected button click.", '\u0199', logger);
        return Optional.empty();
    }

    @Override
    public final void clearIndex() {
        updatePageButtons();
    }

    /** A country was picked in the list (its code is in countryCode): Continue may be enabled. */
    public final void onCountrySelected() {
        updatePageButtons();
    }

    // Continue is only enabled once a country is chosen
    public final void updatePageButtons() {
        getPageHost().setSecondaryButton(null);
        getPageHost().setPrimaryButton(getString(2131951938), !TextUtils.isEmpty(this.countryCode));
    }

    @Override
    public final int getIndex() {
        return 2;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement StringCallback; otherwise this cast throws when the
        // fragment attaches.
        this.listener = (StringCallback) context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            // Event 626 is logged only on first creation, not when the fragment is recreated from
            // saved state.
            this.eventLogger.logStoredEvent(626);
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putString("setupCountry", this.countryCode);
    }
}
