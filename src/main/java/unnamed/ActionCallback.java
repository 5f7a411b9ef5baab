/*
 * Adapts one result callback to many setup actions: the kind chosen at construction selects, in
 * both onSuccess and onFailure, how target is cast and which of its methods receives the outcome.
 * Kinds 0, 2, 3 and 4 report to a DeviceSetupFragment2 under event codes 16, 13, 12 and 15. Kinds
 * 5 and 6 complete the TaskCompleter held by a ResultCallback3, and kind 7 runs a Runnable. Kind 8
 * and any higher kind drive a SoundRequestViewModel, while kind 1 refreshes a
 * NotificationSoundsActivity the same way on either outcome.
 */
package unnamed;

import com.google.android.apps.wifisetup.app.setup.NotificationSoundsActivity;

public final class ActionCallback implements ResultCallback6 {
    /**
     * Held as Object so one field serves every constructor; each kind casts it back to the type
     * its branch expects, so a kind paired with a target of another type fails with
     * ClassCastException only when the result arrives.
     */
    final Object target;

    private final int kind;


    public ActionCallback(DeviceSetupFragment2 target, int kind) {
        this.kind = kind;

        this.target = target;
    }

    public ActionCallback(SoundRequestViewModel target, int kind) {
        this.kind = kind;

        this.target = target;
    }

    public ActionCallback(NotificationSoundsActivity target, int kind) {
        this.kind = kind;

        this.target = target;
    }

    public ActionCallback(Runnable target, int kind) {
        this.kind = kind;

        this.target = target;
    }

    /**
     * The dialog that waited on this callback was cancelled: the step ends as cancelled.
     */
    public final void run() {
        // Cancellation has the same effect as any other failure for the chosen kind; for example,
        // kind 7 still runs its Runnable.
        onFailure(ResultCode.CANCELLED);
    }

    public ActionCallback(ResultCallback3 target, int kind, byte[] unused) {
        this.kind = kind;

        this.target = target;
    }

    @Override
    public void onFailure(ResultCode resultCode){
        switch(kind){
            // Failure reports through handleError with a message, while success for kind 0 reports
            // through notifyListener with the same code 16, so listeners see one event code for
            // the step either way.
            case 0:
                ((DeviceSetupFragment2)target).handleError(16, resultCode, "Could not set device info", null);
                return;
            case 1:
                ((NotificationSoundsActivity)target).refreshSwitch();
                NotificationSoundsActivity.showContent((NotificationSoundsActivity)target);
                return;
            case 2:
                ((DeviceSetupFragment2)target).handleError(13, resultCode, "Could not play sound", null);
                return;
            // Kinds 3 and 4 report failure through notifyError with the generic SetupError rather
            // than handleError, and they pass no message.
            case 3:
                ((DeviceSetupFragment2)target).notifyError(12, null, SetupError.GENERAL, resultCode, null);
                return;
            case 4:
                ((DeviceSetupFragment2)target).notifyError(15, null, SetupError.GENERAL, resultCode, null);
                return;
            // On failure the flag on the owning fragment's device configuration is cleared before
            // the task is completed; on success only the task is completed and the flag is left as
            // it was.
            case 5:
                ResultCallback3 suc = (ResultCallback3) target;
                ((DeviceSetupFragment2)suc.target).deviceConfiguration.soundPlaying = false;
                ((TaskCompleter)suc.context).complete();
                return;
            case 6:
                ResultCallback3 req = (ResultCallback3) target;
                ((DeviceSetupFragment2)req.target).deviceConfiguration.soundPending = false;
                ((TaskCompleter)req.context).complete();
                return;
            case 7:
                ((Runnable)target).run();
                return;
            case 8:
                SoundRequestViewModel viewModel = (SoundRequestViewModel) target;
                // The timeout task is posted again 1800 ms later only while the view model still
                // reports playing; once playing is false the chain stops.
                if (viewModel.playing) {
                    Runnable task = viewModel.timeoutTask;
                    // getClass() throws NullPointerException here if no timeout task is set,
                    // before anything is posted.
                    task.getClass();
                    Scheduler.postDelayed(task, 1800L);
                }
                return;
            default:
                // Any kind above 8 lands here: failure clears the pending state and starts again
                // at once, whereas success waits 2000 ms before starting.
                SoundRequestViewModel.clearPending((SoundRequestViewModel)target);
                ((SoundRequestViewModel)target).start();
        }
    }

    @Override
    public void onSuccess(Object object){
        switch(kind){
            case 0:
                final Void suc = (Void)object;
                ((DeviceSetupFragment2)target).notifyListener(16, null);
                return;
            case 1:
                final Void distanc = (Void)object;
                ((NotificationSoundsActivity)target).refreshSwitch();
                NotificationSoundsActivity.showContent((NotificationSoundsActivity)target);
                return;
            case 2:
                final Void asd = (Void)object;
                ((DeviceSetupFragment2)target).notifyListener(13, null);
                return;
             case 3:
                final Void question = (Void)object;
                 ((DeviceSetupFragment2)target).notifyListener(12, null);
                 return;
            case 4:
                final Void hmm = (Void)object;
                ((DeviceSetupFragment2)target).notifyListener(15, null);
                return;
            case 5:
                final Void soundResult = (Void)object;
                ((TaskCompleter)((ResultCallback3)target).context).complete();
                return;
            case 6:
                final Void param = (Void)object;
                ((TaskCompleter)((ResultCallback3)target).context).complete();
                return;
            case 7:
                final Void runResult = (Void)object;
                ((Runnable)target).run();
                return;
            case 8:
                final Void pollResult = (Void)object;
                SoundRequestViewModel viewModel = (SoundRequestViewModel) target;
                if (viewModel.playing) {
                    Runnable task = viewModel.timeoutTask;
                    task.getClass();
                    Scheduler.postDelayed(task, 1800L);
                }
                return;
            default:
                final Void funny = (Void) object;
                SoundRequestViewModel.clearPending((SoundRequestViewModel)target);
                ((SoundRequestViewModel)target).startWithDelay(2000L);

        }
    }
}
