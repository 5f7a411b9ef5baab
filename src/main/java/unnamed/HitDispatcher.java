/*
 * Runs one delivery pass over stored hits. When the device is connected, it reads up to 40 hits
 * from the gtm_hits table in two queries: first ids and first-send times, then URLs. It sends each
 * URL over HTTP through the hit sender, and the sender's callback store deletes delivered hits and
 * hits with no destination and marks failed ones. Afterwards it counts hits whose first-send time
 * is still 0 and asks DispatchManager for another pass if any remain.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

final class HitDispatcher
  implements Runnable
{
  final DispatchManager owner;
  
  public HitDispatcher(DispatchManager paramDispatchManager)
  {
    this.owner = paramDispatchManager;
  }
  
  @Override
  public final void run()
  {
    HitStore localHitStore = (HitStore)this.owner.store;
    // Without an active, connected network the pass ends here, the queue-empty flag is left
    // unchanged, and stored hits wait for a later pass.
    NetworkInfo localNetworkInfo = ((ConnectivityManager)((Context)localHitStore.hitSender.context).getSystemService("connectivity")).getActiveNetworkInfo();
    if ((localNetworkInfo == null) || (!localNetworkInfo.isConnected())) {
      return;
    }
    List<Hit> localList = new ArrayList<>();
    SQLiteDatabase localSQLiteDatabase = localHitStore.openDatabase("Error opening database for peekHits");
    // A null database leaves the list empty, which below marks the queue as empty.
    if (localSQLiteDatabase != null)
    {
      Cursor localCursor = null;
      boolean fetchUrls = true;
      try
      {
        // Ordered by hit_id and limited to 40 rows, so each pass works on the 40 lowest ids.
        localCursor = localSQLiteDatabase.query("gtm_hits", new String[] { "hit_id", "hit_time", "hit_first_send_time" }, null, null, null, null, String.format("%s ASC", "hit_id"), Integer.toString(40));
        localList = new ArrayList<>();
        if (localCursor.moveToFirst()) {
          do
          {
            long hitId = localCursor.getLong(0);
            localCursor.getLong(1);
            long firstSendTime = localCursor.getLong(2);
            localList.add(new Hit(hitId, firstSendTime));
          } while (localCursor.moveToNext());
        }
      }
      catch (SQLiteException localSQLiteException1)
      {
        CommonUtils.warn("Error in peekHits fetching hitIds: " + localSQLiteException1.getMessage());
        // Ids read before the failure stay in the list, but the URL query is skipped, so none of
        // them gets a hitUrl.
        fetchUrls = false;
      }
      finally
      {
        if (localCursor != null) {
          localCursor.close();
        }
      }
      if (fetchUrls)
      {
        localCursor = null;
        try
        {
          // Uses the same order and limit as the first query, so row i here lines up with
          // localList.get(i) as long as the table does not change between the two queries.
          localCursor = localSQLiteDatabase.query("gtm_hits", new String[] { "hit_id", "hit_url" }, null, null, null, null, String.format("%s ASC", "hit_id"), Integer.toString(40));
          if (localCursor.moveToFirst())
          {
            int i = 0;
            do
            {
              // An empty cursor window means the row was too large to be read
              if (((SQLiteCursor)localCursor).getWindow().getNumRows() > 0)
              {
                Hit localHit = localList.get(i);
                String str = localCursor.getString(1);
                // Null, empty or whitespace-only URLs leave hitUrl unset.
                if ((str != null) && (!TextUtils.isEmpty(str.trim()))) {
                  localHit.hitUrl = str;
                }
              }
              else
              {
                // An oversized row only logs a warning here and leaves hitUrl unset.
                CommonUtils.warn(String.format("HitString for hitId %d too large.  Hit will be deleted.", Long.valueOf(localList.get(i).hitId)));
              }
              i++;
            } while (localCursor.moveToNext());
          }
        }
        catch (SQLiteException localSQLiteException2)
        {
          CommonUtils.warn("Error in peekHits fetching hit url: " + localSQLiteException2.getMessage());
          // Example: if the hits have URLs a, missing, b, missing, the loop keeps a, missing, b
          // and drops everything from the second missing one on.
          List<Hit> localPartialList = new ArrayList<>();
          boolean sawMissingUrl = false;
          for (Hit localHit : localList)
          {
            if (TextUtils.isEmpty(localHit.hitUrl))
            {
              // Keep at most one hit whose url could not be read
              if (sawMissingUrl) {
                break;
              }
              sawMissingUrl = true;
            }
            localPartialList.add(localHit);
          }
          localList = localPartialList;
        }
        finally
        {
          if (localCursor != null) {
            localCursor.close();
          }
        }
      }
    }
    if (localList.isEmpty())
    {
      // With nothing to send, the status listener is told the queue is empty and no recount or
      // redispatch happens.
      localHitStore.statusListener.setQueueEmpty(true);
      return;
    }
    HitSender localHitSender = localHitStore.hitSender;
    // Never more than 40, which matches the query limit.
    int count = Math.min(localList.size(), 40);
    boolean firstSend = true;
    for (int i = 0; i < count; i++)
    {
      Hit localHit = localList.get(i);
      URL localURL = HitSender.buildUrl(localHit);
      if (localURL == null)
      {
        // buildUrl returned null, so the hit is deleted instead of retried.
        CommonUtils.warn("No destination: discarding hit.");
        ((HitStore)((HitSendCallback)localHitSender.callback).store).deleteHit(localHit.hitId);
        continue;
      }
      try
      {
        Object localConnectionFactory = localHitSender.connectionFactory;
        HttpURLConnection localConnection = (HttpURLConnection)localURL.openConnection();
        InputStream localInputStream = null;
        try
        {
          if (firstSend)
          {
            // Runs only before the first request of each pass.
            NetworkInitializer.initialize((Context)localHitSender.context);
            firstSend = false;
          }
          localConnection.setRequestProperty("User-Agent", (String)localHitSender.userAgent);
          // getResponseCode sends the request. For status 400 and above, getInputStream throws
          // IOException, so those hits are marked failed in the catch block; other non-200 codes
          // are marked failed just below.
          int responseCode = localConnection.getResponseCode();
          localInputStream = localConnection.getInputStream();
          if (responseCode != 200)
          {
            CommonUtils.warn(new StringBuilder(25).append("Bad response: ").append(responseCode).toString());
            ((HitSendCallback)localHitSender.callback).markFailed(localHit);
          }
          else
          {
            ((HitStore)((HitSendCallback)localHitSender.callback).store).deleteHit(localHit.hitId);
          }
        }
        finally
        {
          // Runs on success and failure alike, so each connection is released before the next hit
          // is sent.
          if (localInputStream != null) {
            localInputStream.close();
          }
          localConnection.disconnect();
        }
      }
      catch (IOException localIOException)
      {
        // A send error marks only this hit failed, and the loop goes on with the next one.
        CommonUtils.warn("Exception sending hit: " + localIOException.getClass().getSimpleName());
        CommonUtils.warn(localIOException.getMessage());
        ((HitSendCallback)localHitSender.callback).markFailed(localHit);
      }
    }
    SQLiteDatabase localCountDatabase = localHitStore.openDatabase("Error opening database for getNumStoredHits.");
    if (localCountDatabase == null) {
      return;
    }
    int untriedHits = 0;
    Cursor localCountCursor = null;
    try
    {
      // Counts every row whose hit_first_send_time is still 0, not just the 40 handled above.
      localCountCursor = localCountDatabase.query("gtm_hits", new String[] { "hit_id", "hit_first_send_time" }, "hit_first_send_time=0", null, null, null, null);
      untriedHits = localCountCursor.getCount();
    }
    catch (SQLiteException localSQLiteException3)
    {
      // On a query error the count stays 0, so no further pass is requested.
      CommonUtils.warn("Error getting num untried hits");
    }
    finally
    {
      if (localCountCursor != null) {
        localCountCursor.close();
      }
    }
    if (untriedHits > 0) {
      DispatchManager.getInstance().dispatch();
    }
  }
}
