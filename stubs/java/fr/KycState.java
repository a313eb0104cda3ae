// Stands in for the PayMe wallet SDK's account/KYC state (not served by any registry): a new
// account is neither activated nor KYC approved.
package fr;

import org.json.JSONObject;

public final class KycState {
    public JSONObject initData;
    public boolean isAccountActivated;
    public boolean isKycApproved;
    public String clientToken = "";
    public boolean isActivatedFinishGateWay;
}
