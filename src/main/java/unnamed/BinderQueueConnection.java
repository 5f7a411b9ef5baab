/*
 * Passes the binder from each service-connected callback into a blocking queue, so another thread
 * can wait for it. The queue is unbounded, so the callback's add never blocks.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class BinderQueueConnection implements ServiceConnection {
	public boolean connected;
	public final BlockingQueue binderQueue;
	
	public BinderQueueConnection() {
		connected = false;
		binderQueue = new LinkedBlockingQueue();
	}
	
	@Override
	public final void onServiceConnected(ComponentName componentName, IBinder binder) {
		binderQueue.add(binder);
	}
	
	@Override
	public final void onServiceDisconnected(ComponentName componentName) {
		
	}
}
