/*
 * Mutable holder for one upload outcome, filled in place by the upload listeners.
 */
package upload;

import org.json.JSONObject;

public final class UploadResult {
    public Integer code;
    public String message;
    public JSONObject data;
    public String path;
    public boolean success;

}
