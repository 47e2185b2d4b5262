// Stand-in for the B4A HttpUtils2 library's HttpJob: a GET on a background thread; when it ends,
// jobdone is raised with the job on the main looper, through the BA given to _initialize.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httpjob {
    public boolean _success;
    private BA ba;
    private String body = "";

    /**
     * name and target are ignored in this stub; in HttpUtils2, target is the module that receives
     * JobDone.
     */
    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        return "";
    }

    public String _download(String link) {
        new Thread(() -> {
            try (InputStream in = new URL(link).openConnection().getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                _success = true;
            } catch (Exception e) {
                _success = false;
            }
            BA.handler.post(() -> ba.raiseEvent(this, "jobdone", this));
        }).start();
        return "";
    }

    public String _getstring() {
        return body;
    }
}
