/*
 * Activity base that runs onInitialResume on its first resume, and on any later resume calls
 * onFinish and then finishes. The started flag is saved and restored, so a recreated activity does
 * not rerun the initial step. onActivityResult passes each child result on as this activity's own
 * result, including data when present.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A base activity template for activities that return a result.
 */
public abstract class ResultActivity extends AppCompatActivity {

    protected boolean started;
    protected Intent resultData;
    protected int resultCode;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        resultData = data;
        this.resultCode = resultCode;
        if (data != null) {
            setResult(resultCode, data);
            return;
        }
        setResult(resultCode);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        started = savedInstanceState.getBoolean("started");
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!started) {
            onInitialResume();
            started = true;
            return;
        }
        onFinish();
        finish();
    }

    @Override
    protected final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("started", started);
    }

    protected abstract void onInitialResume();

    protected abstract void onFinish();
}
