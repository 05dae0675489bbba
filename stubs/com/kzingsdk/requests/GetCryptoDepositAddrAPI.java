/*
 * Stand-in for the kzingsdk request GetCryptoDepositAddrAPI (ObraroAPI.getCryptoDepositAddr()):
 * sends the action "getCryptoDepositAddr" with the parameters its setters put, and parses the
 * answer into CryptoDepositAddr. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.CryptoDepositAddr;
import org.json.JSONObject;

public class GetCryptoDepositAddrAPI extends CoreRequest<CryptoDepositAddr> {

    GetCryptoDepositAddrAPI() {
        super("getCryptoDepositAddr");
    }

    public GetCryptoDepositAddrAPI setCurrency(String value) {
        put("currency", value);
        return this;
    }

    public GetCryptoDepositAddrAPI setPpid(String value) {
        put("ppid", value);
        return this;
    }

    public GetCryptoDepositAddrAPI setPlatform(String value) {
        put("platform", value);
        return this;
    }

    @Override
    protected CryptoDepositAddr parse(JSONObject answer) {
        return CryptoDepositAddr.newInstance(data(answer));
    }
}
