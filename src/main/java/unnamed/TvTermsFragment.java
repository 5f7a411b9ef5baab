/*
 * Terms page that shows the terms text with three linked phrases and a device summary, and holds
 * Next until the user has scrolled to the end. Until then, Next pages the scroll view instead of
 * advancing. ScrollEndListener sets nextEnabled on reaching the bottom, and the flag is kept in
 * saved state across recreation. Once enabled, Next builds audit data from the shown string IDs
 * and the device ID argument, sets the bottom bar visibility, and returns NEXT.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import java.util.List;
import java.util.Optional;

import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

public final class TvTermsFragment extends InjectedFragmentBase
{

    private boolean nextEnabled;
    private DimensionListener host;
    /**
     * One instance per fragment, so onDestroyView removes the same object that ScrollEndListener
     * removes from the observer.
     */
    public final ViewTreeObserver.OnScrollChangedListener scrollListener = new ScrollEndListener(this);
    public NestedScrollView scrollView;
    public Lookup termsFormatter;

    private final String getLocalizedString(int i)
    {
        // Formats the string with the locale tag as its argument.
        return getString(i, LogConstants.getLocaleTag());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(2131558434, viewgroup, false);
        scrollView = (NestedScrollView)view.findViewById(2131362649);
        ((TextView)view.findViewById(2131362838)).setText(getString(2131951683));
        String s = getString(2131952226);
        String s1 = getString(2131952224);
        String s2 = getString(2131952225);
        // The three phrases are inserted into the template and then linkified by matching the same
        // text, so the text and its links stay in step.
        String s3 = getString(2131952222, s, s1, s2, getPageHost().getDeviceInfo().formatSummary(getContext(), termsFormatter));
        TextView textview = (TextView)view.findViewById(2131362368);
        textview.setText(s3);
        ActivityUtils2.linkify(textview, s, getLocalizedString(2131952831));
        ActivityUtils2.linkify(textview, s1, getLocalizedString(2131952526));
        ActivityUtils2.linkify(textview, s2, getLocalizedString(2131952538));
        // Restores the flag after recreation; on a first creation it stays false.
        if(bundle != null)
            nextEnabled = bundle.getBoolean("STATE_NEXT_ENABLED", false);
        // The layout listener is added only while Next is still held.
        if(!nextEnabled)
        {
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallbacks(this, 4));
        }
        getPageHost().setPrimaryButtonText(getString(nextEnabled ? 2131951681 : 2131952376));
        getPageHost().setSecondaryButtonText(null);
        return view;
    }

    @Override
    protected final Optional createEvent()
    {
        return Optional.of(ChipPage.PAGE_ANDROID_TV_TERMS_OF_SERVICE);
    }

    @Override
    protected final Optional createEventForRequest(int i)
    {
        if(i == 1)
        {
            // Request 1 finishes the flow and returns EXIT; any other request gives no event.
            getPageHost().finishFlow();
            return Optional.of(NavigationAction.EXIT);
        } else
        {
            return Optional.empty();
        }
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // The host activity must implement DimensionListener, or attach fails with
        // ClassCastException.
        host = (DimensionListener)context;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Also covers leaving before the bottom is reached, when the listener is still registered.
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle)
    {
        bundle.putBoolean("STATE_NEXT_ENABLED", nextEnabled);
    }

    @Override
    protected final Optional createNextEvent()
    {
        // Before the end is reached, Next only pages the scroll view and no navigation event is
        // returned.
        if(!nextEnabled)
        {
            scrollView.pageScroll(130);
            return Optional.empty();
        }
        TriState tristate = TriState.UNKNOWN;
        IntSink intsink = new IntSink();
        ImmutableMap.Builder countrymapbuilder = ImmutableMap.builder();
        // The string resource IDs shown on the page are collected in order, and the resulting list
        // becomes the message parts of the audit data.
        TextViewHelper.applyIntValue(2131951682, intsink);
        TextViewHelper.applyIntValue(2131952222, intsink);
        TextViewHelper.applyIntValue(2131952226, intsink);
        TextViewHelper.applyIntValue(2131952224, intsink);
        TextViewHelper.applyIntValue(2131952225, intsink);
        String deviceId;
        (deviceId = getArguments().getString("KEY_CAST_DEVICE_ID")).getClass();
        List messageParts;
        (messageParts = intsink.toList()).getClass();
        ImmutableMap countrymap = countrymapbuilder.build();
        new AuditData(262, 520, tristate, messageParts, deviceId, null, null, null, null, 0, null, null, null, countrymap, null, null);
        Futures.addCallback(Futures.immediateVoidFuture(), new StatusCallback(), MoreExecutors.directExecutor());
        getPageHost().setBottomBarVisibility(6);
        return Optional.of(NavigationAction.NEXT);
    }

    @Override
    protected final Optional createBackEvent()
    {
        return Optional.empty();
    }

    @Override
    public final int getIndex()
    {
        // Every call notifies the host with dimensions 1 and 2 before returning 1.
        host.onDimensionsChanged(1, 2);
        return 1;
    }

    /**
     * Static so ScrollEndListener can set this private flag.
     */
    public static void markNextEnabled(TvTermsFragment tvtermsfragment)
    {
        tvtermsfragment.nextEnabled = true;
    }

    @Override
    public final void clearIndex()
    {
    }
}
