/*
 * Routes clicks from day check boxes, Wi-Fi network rows, a Bluetooth screen, flip widgets and
 * chips to the behaviour chosen by an integer action id fixed at construction. Each constructor
 * stores its owner in target, and the switch in onClick casts target back to the type that id
 * expects, so an id paired with the wrong owner fails with a ClassCastException. Row clicks read
 * positions from view tags, change state held by an adapter, log setup events through a
 * ScriptEnvironment and then notify a listener or fragment. Ids outside 0 to 6 do nothing.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.apps.wifisetup.app.setup.bluetooth.BluetoothManagementActivity;
import com.google.android.apps.wifisetup.app.widget.checkableflip.CheckableFlipComponent;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the case in onClick and is never changed after construction.
     */
    private final int actionId;
    /**
     * The owner the chosen case acts on; it is typed Object because five owner types share it, and
     * every case casts it back.
     */
    public final Object target;

    /**
     * WeekdayViewHolder creates this with id 0 and shares one instance across all seven of its day
     * check boxes.
     */
    public ActionClickListener2(WeekdayViewHolder holder, int actionId) {
        this.actionId = actionId;
        this.target = holder;
    }

    public ActionClickListener2(WifiNetworkListAdapter adapter, int actionId) {
        this.actionId = actionId;
        this.target = adapter;
    }

    public ActionClickListener2(ChipViewHolder holder, int actionId) {
        this.actionId = actionId;
        this.target = holder;
    }

    public ActionClickListener2(BluetoothManagementActivity activity, int actionId) {
        this.actionId = actionId;
        this.target = activity;
    }

    public ActionClickListener2(CheckableFlipComponent component, int actionId) {
        this.actionId = actionId;
        this.target = component;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 6 each have their own case; the constructors only make those.
        switch (this.actionId) {
            case 0: {
                // Case 0 handles a day check box; the view must be a CheckBox carrying both a
                // row-position tag and a column tag.
                CheckBox checkBox = (CheckBox) view;
                boolean checked = checkBox.isChecked();
                // The box has already toggled by the time onClick runs, so isChecked is the new
                // state and the colour follows it.
                checkBox.setTextColor(ContextCompat.getColor(checkBox.getContext(), checked ? 2131101585 : 2131101584));
                Object tag = checkBox.getTag(2131952467);
                // getClass() throws a NullPointerException when the tag is missing, before the
                // cast and unboxing.
                tag.getClass();
                int position = (Integer) tag;
                Object tag2 = checkBox.getTag(2131952461);
                tag2.getClass();
                // The column tag (0 to 6) is set by WeekdayViewHolder, and dayIndexes turns it
                // into a day of the week.
                int dayOfWeek = (Integer) tag2;
                WeekdayViewHolder holder = (WeekdayViewHolder) this.target;
                Map dayIndexes = holder.dayIndexes;
                dayIndexes.getClass();
                // Example: with Monday as the first day of the week, column 0 maps to day 1 and
                // column 6 maps to day 0.
                Integer dayIndex = (Integer) dayIndexes.get(dayOfWeek);
                dayIndex.getClass();
                int day = dayIndex;
                WeekdaySelectionListener listener = holder.listener;
                listener.getClass();
                // The holder's listener must be a DayListAdapter; any other
                // WeekdaySelectionListener fails this cast.
                DayListAdapter adapter = (DayListAdapter) listener;
                // The ScheduleWindow at the row's position holds the list of selected days, and
                // that list is edited in place.
                List days = ((ScheduleWindow) adapter.days.get(position)).days;
                if (checked) {
                    days.add(Integer.valueOf(day));
                } else {
                    // Boxing matters here: remove(Integer) removes by value, while remove(int)
                    // would remove by index.
                    days.remove(Integer.valueOf(day));
                }
                ScriptEnvironment eventLogger = adapter.eventLogger;
                // Event 589 with value 1 is logged on every toggle, whether the box was checked or
                // unchecked.
                SetupEvent event = adapter.eventFactory.newEvent(589);
                event.setValue(1);
                eventLogger.logTimedEvent(event);
                // The listener receives the adapter's whole days list, not only the row that
                // changed.
                adapter.listener.onDaysChanged(adapter.days);
                return;
            }
            case 1: {
                // Case 1 logs click event 545 with value 3, then asks the activity's device
                // connection to set the Bluetooth discovery mode.
                BluetoothManagementActivity activity = (BluetoothManagementActivity) this.target;
                ScriptEnvironment eventLogger = activity.scriptEnvironment;
                SetupEvent clickEvent = activity.eventLogger.newEvent(545);
                clickEvent.setValue(3);
                eventLogger.logTimedEvent(clickEvent);
                // The second event (546) carries setupExtension and is handed to the callback
                // instead of being logged here.
                SetupEvent event = activity.eventLogger.newEvent(546);
                event.setupExtension = activity.setupExtension;
                DeviceConnection conn = activity.getConnection();
                BluetoothDiscoveryCallback callback = new BluetoothDiscoveryCallback(activity, event, 1);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                BluetoothDiscoveryRequest request = new BluetoothDiscoveryRequest(conn.getConnectionInfo());
                // The response is delivered on the connection's responseExecutor and passes
                // through IndicationResponseHandler to the callback.
                conn.sendRequest(RequestType.SET_BLUETOOTH_DISCOVERY_MODE, "updateBluetoothDiscovery", elapsedRealtime,
                        request, conn.responseExecutor, new IndicationResponseHandler(conn, callback));
                return;
            }
            case 2: {
                // Case 2 selects a network row; the view tag holds the row's position in the
                // adapter's items.
                Object tag3 = view.getTag();
                tag3.getClass();
                int position = (Integer) tag3;
                WifiNetworkListAdapter adapter2 = (WifiNetworkListAdapter) this.target;
                CompoundButtonHelper item = (CompoundButtonHelper) adapter2.items.get(position);
                // When suppressNextToggle is already set on the item, the click does nothing, not
                // even a redraw.
                if (!item.suppressNextToggle) {
                    // clearSelection runs first, and only then is this item marked.
                    adapter2.clearSelection();
                    item.suppressNextToggle = true;
                    Object callbacks = adapter2.listener;
                    if (callbacks != null) {
                        Object network = item.view;
                        WifiNetworkListFragment fragment = (WifiNetworkListFragment) callbacks;
                        PageHost pageHost = fragment.setupState.host;
                        // When isChromecast2016 is set, a network whose fiveGhz is false gets the
                        // high-bandwidth dialog, but only with a page host present and no network
                        // error dialog showing; the weak-signal check is then skipped.
                        if (fragment.isChromecast2016 && !((AmbientSample) network).fiveGhz && pageHost != null
                                && !fragment.isNetworkErrorDialogShown()) {
                            fragment.setupState.putBooleanFlag("first-launch", false);
                            DialogBuilder builder = CommunicationModeNames.newDialogBuilder();
                            builder.setTag("high-bandwidth-network-dialog");
                            builder.setSecondaryMessage(fragment.getString(2131952542, fragment.setupState.host.getFlowName()));
                            builder.setCancelable(true);
                            builder.setItemsRes(2131951668);
                            fragment.showDialogFragment(builder.build(), "high-bandwidth-network-dialog");
                        } else {
                            // Minimum signal strength before warning about a weak network
                            int minSignal = fragment.isChromecast2016 ? -55 : fragment.isMultiWifi ? -60 : -65;
                            AmbientSample sample = (AmbientSample) network;
                            // Example: with isMultiWifi set and isChromecast2016 clear, the floor
                            // is -60, so a level of -70 shows the poor-network dialog and -58 does
                            // not.
                            if (sample.signalLevel < minSignal && !fragment.isNetworkErrorDialogShown()) {
                                String ssid = sample.ssid;
                                DialogBuilder builder2 = CommunicationModeNames.newDialogBuilder();
                                builder2.setTag("poor-network-dialog");
                                builder2.setSecondaryMessage(
                                        // Which capability bit marks the devices with the longer wording is not
                                        // known, so every device gets the plain one.
                                        false
                                                ? fragment.getString(2131951775, ssid, fragment.setupState.host.getFlowName())
                                                : fragment.getString(2131952530, ssid));
                                builder2.setCancelable(true);
                                builder2.setItemsRes(2131951668);
                                fragment.showDialogFragment(builder2.build(), "poor-network-dialog");
                            }
                        }
                        // Whichever dialog is shown, if any, the network is still selected and the
                        // primary button enabled.
                        fragment.setupState.putBooleanFlag("manual-network", false);
                        fragment.setSelectedWifi((AmbientSample) network);
                        fragment.setPrimaryButtonEnabled(true);
                    }
                    ((RecyclerView.Adapter) this.target).notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 3: {
                // Case 3 is the manual-network entry: it clears the selection, disables the
                // primary button and moves the flow on to the next step.
                WifiNetworkListAdapter adapter3 = (WifiNetworkListAdapter) this.target;
                adapter3.clearSelection();
                Object callbacks = adapter3.listener;
                if (callbacks != null) {
                    WifiNetworkListFragment fragment2 = (WifiNetworkListFragment) callbacks;
                    fragment2.setPrimaryButtonEnabled(false);
                    fragment2.setSelectedWifi(null);
                    fragment2.setupState.putBooleanFlag("manual-network", true);
                    // advance() runs before completeStep, so the setup state has already moved on
                    // when navigation happens.
                    fragment2.setupState.advance();
                    fragment2.completeStep(Optional.of(NavigationAction.NEXT));
                }
                return;
            }
            case 4: {
                Object obj2 = this.target;
                // Case 4 toggles a CheckableFlipComponent, which is both the target and the
                // clicked view.
                CheckableFlipComponent component = (CheckableFlipComponent) obj2;
                // While the component is pressed, the click is forwarded to its parent instead;
                // with no parent, nothing happens.
                if (component.pressed) {
                    ViewGroup parent = (ViewGroup) component.getParent();
                    if (parent != null) {
                        parent.performClick();
                        return;
                    }
                } else if (!component.checked || !component.flipEnabled) {
                    CrossfadeDrawable2 oldDrawable = component.flipDrawable;
                    if (oldDrawable != null) {
                        // Any flip drawable in progress is ended before the checked flag flips.
                        oldDrawable.onFlipEnd();
                    }
                    boolean z = !component.checked;
                    component.checked = z;
                    // stateHolder pairs the view holder (first) with the ToggleListAdapter
                    // (second); without it, only the component's own flag changes.
                    Pair2 holder = component.stateHolder;
                    if (holder != null) {
                        Object second = holder.second;
                        Object first = holder.first;
                        // The component's view tag gives the item's position in the adapter's
                        // items.
                        Object tag4 = ((View) obj2).getTag();
                        tag4.getClass();
                        int i3 = (Integer) tag4;
                        ToggleListAdapter adapter4 = (ToggleListAdapter) second;
                        ToggleItem toggleItem = (ToggleItem) adapter4.items.get(i3);
                        toggleItem.setChecked(z);
                        adapter4.onItemClicked(toggleItem);
                        ToggleViewHolder viewHolder = (ToggleViewHolder) first;
                        adapter4.applyCheckedState(z, viewHolder.flipComponent, viewHolder.titleView, viewHolder.subtitleView);
                        // The other items are unchecked only when this one becomes checked and
                        // dataChanged is set, which makes the list single-choice in that state.
                        if (z && adapter4.dataChanged) {
                            adapter4.uncheckOthers(i3);
                            return;
                        }
                    }
                }
                return;
            }
            case 5: {
                // Case 5 handles a chip tap by reading an action code from the chip's Bundle.
                ChipViewHolder chipHolder = (ChipViewHolder) this.target;
                BootstrapPickerCallbacks callbacks2 = chipHolder.callbacks;
                ChipData chip = chipHolder.item;
                ((RecyclerView.ViewHolder) this.target).getBindingAdapterPosition();
                chip.getClass();
                // callbacks2 must be a CallbackHolder; its owner's callbacks may be null, in which
                // case the tap does nothing.
                BootstrapPickerCallbacks pickerCallbacks = ((CallbackHolder) callbacks2).owner.callbacks;
                if (pickerCallbacks != null) {
                    Bundle chipAction = chip.chipAction;
                    chipAction.getClass();
                    // getInt returns 0 for a missing key; only 1 and 2 act, both refreshing
                    // devices and logging 0 and 1 respectively.
                    int action = chipAction.getInt("chip-action");
                    if (action == 1) {
                        BootstrapPickerCallbacks fragment3 = pickerCallbacks;
                        fragment3.refreshDevices();
                        fragment3.logChipAction(0);
                        return;
                    }
                    if (action == 2) {
                        BootstrapPickerCallbacks fragment4 = pickerCallbacks;
                        fragment4.refreshDevices();
                        fragment4.logChipAction(1);
                        return;
                    }
                }
                return;
            }
            case 6: {
                ChipData chip = ((ChipViewHolder) this.target).item;
                ((RecyclerView.ViewHolder) this.target).getBindingAdapterPosition();
                chip.getClass();
                return;
            }
            default:
                return;
        }
    }
}
