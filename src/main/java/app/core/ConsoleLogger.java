/*
 * Forwards each JavaScript console message from a WebView to the app logger, adding the line
 * number and source id.
 */
package app.core;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class ConsoleLogger extends WebChromeClient {

  @Override
  public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
    String message = "JS CONSOLE: " + consoleMessage.message() + " -- From line "
        + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId();
    TapjoyLog.log("TJEventOptimizer", message, 3);
    // Returning true tells the WebView the message has been handled.
    return true;
  }
}
