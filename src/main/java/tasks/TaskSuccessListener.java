/*
 * Success handler for an HMF task. It parses the result as a JSON string and reads the message
 * field only when the code field equals "0000".
 */
package tasks;

import com.huawei.hmf.tasks.OnSuccessListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskSuccessListener implements OnSuccessListener {
    public TaskSuccessListener() {
    }

    public final void onSuccess(Object result) {
        // A non-string result, malformed JSON or a missing key raises an exception that the catch
        // swallows, so this listener does not throw.
        try {
            JSONObject json = new JSONObject((String) result);
            if ("0000".equals(json.getString("code"))) {
                String message = json.getString("message");
            }
        } catch (JSONException | RuntimeException ignored) {
        }
    }
}
