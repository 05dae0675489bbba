/*
 * Loads the player's transfer history through the SDK and converts the returned list into
 * app-level TrxTransfer objects. An optional date range, page size and offset are held in boxed
 * fields. getApi applies only the non-null ones to a fresh request, and getTransferRecords maps
 * the SDK's TransferRecord list with TrxTransfer.asList.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.object.TrxTransfer;
import com.kzingsdk.entity.TransferRecord;
import com.kzingsdk.requests.GetTransferRecordAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;

public class GetKZSdkTransferRecordsApi extends BaseKzSdkRx<ArrayList<TrxTransfer>> {

    /**
     * Null means "not set", and a null field leaves that parameter off the request.
     */
    private Calendar paramStartDateCalendar = null;
    private Calendar paramEndDateCalendar = null;
    /**
     * Boxed Integer, so that zero stays a real value: an offset of 0 is still sent, and only null
     * is skipped.
     */
    private Integer paramPageCount = null;
    private Integer paramOffSet = null;

    public GetKZSdkTransferRecordsApi(Context context) {
        super(context);
    }

    public GetKZSdkTransferRecordsApi setParamStartDateCalendar(Calendar paramStartDateCalendar) {
        this.paramStartDateCalendar = paramStartDateCalendar;
        return this;
    }

    public GetKZSdkTransferRecordsApi setParamEndDateCalendar(Calendar paramEndDateCalendar) {
        this.paramEndDateCalendar = paramEndDateCalendar;
        return this;
    }

    public GetKZSdkTransferRecordsApi setParamPageCount(Integer paramPageCount) {
        this.paramPageCount = paramPageCount;
        return this;
    }

    public GetKZSdkTransferRecordsApi setParamOffSet(Integer paramOffSet) {
        this.paramOffSet = paramOffSet;
        return this;
    }

    @Override
    public Observable<ArrayList<TrxTransfer>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<TrxTransfer>> doRequest() {
        return getTransferRecords();
    }

    private Observable<ArrayList<TrxTransfer>> getTransferRecords() {

        // Runs on each emitted response. The whole conversion lives in TrxTransfer.asList, and the
        // list type changes from TransferRecord to TrxTransfer.
        return getApi().requestRx(context).map(new Function<ArrayList<TransferRecord>, ArrayList<TrxTransfer>>() {
            @Override
            public ArrayList<TrxTransfer> apply(ArrayList<TransferRecord> transferRecords) throws Exception {
                return TrxTransfer.asList(transferRecords);
            }
        });
    }

    @Override
    protected GetTransferRecordAPI getApi() {

        GetTransferRecordAPI getTransferRecordAPI = ObraroAPI.getTransferRecord();

        // Example: setParamOffSet(20) with setParamPageCount(10) and no dates puts only the offset
        // and the page count on the request.
        if (paramOffSet != null) {
            getTransferRecordAPI.setParamOffset(paramOffSet);
        }

        if (paramPageCount != null) {
            getTransferRecordAPI.setParamPageCount(paramPageCount);
        }

        if (paramStartDateCalendar != null) {
            getTransferRecordAPI.setParamStartDateCalendar(paramStartDateCalendar);
        }

        if (paramEndDateCalendar != null) {
            getTransferRecordAPI.setParamEndDateCalendar(paramEndDateCalendar);
        }

        return getTransferRecordAPI;
    }

    private ArrayList<TrxTransfer> onFallback() {
        return new ArrayList<>();
    }
}
