// Stand-in for the HNMG aggregator host (outside code, not available here): the game activity's lifecycle as the host
// forwards it to a plug-in; every method does nothing unless overridden.
package com.mgkj.hn.sdk.facilitators;

import android.content.Intent;
import android.os.Bundle;

public class ActivityCallbackAdapter {
    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
