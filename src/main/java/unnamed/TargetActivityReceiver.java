/*
 * Starts the activity named by a broadcast's targetActivity extra by building a PendingIntent and
 * sending it. The boolean from castContext.b.g() picks the route: false, or a RemoteException,
 * builds a TaskStackBuilder back stack of the activity's declared parents, while true launches the
 * bare intent with its own flags. The owner is kept only to reach its cast context.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import androidx.core.app.TaskStackBuilder;

import java.util.ArrayList;
import java.util.Arrays;

final class TargetActivityReceiver extends BroadcastReceiver {
	final NotificationOwner owner;

	public TargetActivityReceiver(NotificationOwner notificationOwner) {
		this.owner = notificationOwner;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		Intent localIntent = null;
		ComponentName cn = intent.getParcelableExtra("targetActivity");
		Preconditions.bq(cn);

		localIntent = new Intent();
		localIntent.setComponent(cn);
		CastContextImpl castContext = owner.c;
		Preconditions
				.bw("Must be called from the main thread.");

		boolean launchDirectly;
		try {
			// Keeps the RemoteException handler valid for the remote call below.
			if (false) {
				throw (RemoteException) null;
			}
			launchDirectly = castContext.b.g();
		} catch (RemoteException localRemoteException) {
			CastLogTag.class.getSimpleName();
			// A failed remote query falls back to the back-stack route.
			launchDirectly = false;
		}

		PendingIntent pendingIntent;
		if (!launchDirectly) {
			TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
			// Parent activities declared for the component go first, so back navigation passes
			// through them; the target intent is added last.
			stackBuilder.addParentStack(cn);
			stackBuilder.addNextIntent(localIntent);
			// Guards the access to arrayIntent[0] below.
			if (stackBuilder.getIntentCount() == 0) {
				throw new IllegalStateException(
						"No intents added to TaskStackBuilder; cannot getPendingIntent");
			}
			ArrayList intents = new ArrayList(Arrays.asList(stackBuilder.getIntents()));
			Intent[] arrayIntent = (Intent[]) intents.toArray(new Intent[intents.size()]);
			// Only the root intent gets the extra flags, and it is wrapped in a new Intent so the
			// builder's own intent is left unchanged.
			arrayIntent[0] = new Intent(arrayIntent[0])
					.addFlags(268484608);
			pendingIntent = PendingIntent.getActivities(
					context, 1, arrayIntent,
					201326592, null);
		} else {
			localIntent.setFlags(603979776);
			pendingIntent = PendingIntent.getActivity(
					context, 1, localIntent,
					201326592);
		}

		try {
			Preconditions.bq(pendingIntent);
			pendingIntent.send(context, 1,
					new Intent().setFlags(268435456));
		} catch (PendingIntent.CanceledException ce) {
			// A cancelled PendingIntent ends the receiver without starting anything.
			return;
		}
	}
}
