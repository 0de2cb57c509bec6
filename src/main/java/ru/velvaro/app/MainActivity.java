package ru.velvaro.app;

import com.getcapacitor.BridgeActivity;

/**
 * App-level MainActivity.
 *
 * The body of this activity is intentionally empty:
 * everything user-visible runs inside the Capacitor WebView
 * provided by BridgeActivity.
 */
public class MainActivity extends BridgeActivity {
}
