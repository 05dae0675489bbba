/*
 * Stand-in for the kzingsdk request GetCryptoDepositAddr2API (ObraroAPI.getCryptoDepositAddr2()):
 * sends the action "getCryptoDepositAddr2" with the parameters its setters put, and parses the
 * answer into CryptoDepositAddr. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.CryptoDepositAddr;
import org.json.JSONObject;

public class GetCryptoDepositAddr2API extends CoreRequest<CryptoDepositAddr> {

    GetCryptoDepositAddr2API() {
        super("getCryptoDepositAddr2");
    }

    public GetCryptoDepositAddr2API setPpid(String value) {
        put("ppid", value);
        return this;
    }

    public GetCryptoDepositAddr2API setPlatform(String value) {
        put("platform", value);
        return this;
    }

    public GetCryptoDepositAddr2API setCryptocurrency(String value) {
        put("cryptocurrency", value);
        return this;
    }

    @Override
    protected CryptoDepositAddr parse(JSONObject answer) {
        return CryptoDepositAddr.newInstance(data(answer));
    }
}
