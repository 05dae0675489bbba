/*
 * Stand-in for the kzingsdk ObraroRequestException: an error answer of one request, with the HTTP
 * code, the server's status code and message, and the answer's data object if it had one.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.ObraroException;

import org.json.JSONObject;

public class ObraroRequestException extends ObraroException {

    private final Integer httpStatusCode;
    private final Integer obraroStatusCode;
    private final String userReturnCode;
    private final String userReturnMessage;
    private final JSONObject dataObject;

    public ObraroRequestException(Integer httpStatusCode, Integer obraroStatusCode, String message,
                                  String userReturnCode, String userReturnMessage) {
        this(httpStatusCode, obraroStatusCode, message, userReturnCode, userReturnMessage, null);
    }

    public ObraroRequestException(Integer httpStatusCode, Integer obraroStatusCode, String message,
                                  String userReturnCode, String userReturnMessage, JSONObject dataObject) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.obraroStatusCode = obraroStatusCode;
        this.userReturnCode = userReturnCode;
        this.userReturnMessage = userReturnMessage;
        this.dataObject = dataObject;
    }

    public Integer getHttpStatusCode() {
        return httpStatusCode;
    }

    public Integer getObraroStatusCode() {
        return obraroStatusCode;
    }

    public JSONObject getDataObject() {
        return dataObject;
    }
}
