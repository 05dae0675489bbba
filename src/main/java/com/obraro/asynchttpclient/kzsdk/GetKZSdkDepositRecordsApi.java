/*
 * Requests the deposit record history with optional paging, date range and status filters. Each
 * setter stores one filter, getApi copies the filters that are not null onto a new SDK request,
 * getDepositRecords turns that request into a stream, and execute defers to the inherited
 * baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.GetDepositRecordResult;
import com.kzingsdk.requests.GetDepositRecordAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.Calendar;

public class GetKZSdkDepositRecordsApi extends BaseKzSdkRx<GetDepositRecordResult> {

  /**
   * Every filter starts as null, which means it is not sent. Setting a filter back to null removes
   * it from the next request.
   */
  private Calendar paramStartDateCalendar = null;
  private Calendar paramEndDateCalendar = null;
  private Integer paramPageCount = null;
  private Integer paramOffSet = null;
  private String status = null;

  public GetKZSdkDepositRecordsApi(Context context) {
    super(context);
  }

  public GetKZSdkDepositRecordsApi setParamStartDateCalendar(Calendar paramStartDateCalendar) {
    this.paramStartDateCalendar = paramStartDateCalendar;
    return this;
  }

  public GetKZSdkDepositRecordsApi setParamEndDateCalendar(Calendar paramEndDateCalendar) {
    this.paramEndDateCalendar = paramEndDateCalendar;
    return this;
  }

  public GetKZSdkDepositRecordsApi setParamPageCount(Integer paramPageCount) {
    this.paramPageCount = paramPageCount;
    return this;
  }

  public GetKZSdkDepositRecordsApi setParamOffSet(Integer paramOffSet) {
    this.paramOffSet = paramOffSet;
    return this;
  }

  public GetKZSdkDepositRecordsApi setParamStatus(String status) {
    this.status = status;
    return this;
  }

  @Override
  public Observable<GetDepositRecordResult> execute() {
    return super.baseExecute();
  }

  @Override
  protected Observable<GetDepositRecordResult> doRequest() {
    return getDepositRecords();
  }

  /**
   * Builds a new request on each call, so it always reflects the filters as they stand at that
   * moment.
   */
  private Observable<GetDepositRecordResult> getDepositRecords() {
    GetDepositRecordAPI api = getApi();
    return api.requestRx(context);
  }

  @Override
  protected GetDepositRecordAPI getApi() {

    GetDepositRecordAPI api = ObraroAPI.getDepositRecord();

    // For example, setParamOffSet(20) and setParamPageCount(10) with no dates or status set send
    // only offset 20 and page count 10, and leave the date and status parameters unset.
    if (paramOffSet != null) {
      api.setParamOffset(paramOffSet);
    }

    if (paramPageCount != null) {
      api.setParamPageCount(paramPageCount);
    }

    // The Calendar objects are passed as they are, so changing one after it is set but before the
    // request is built changes the dates that are sent.
    if (paramStartDateCalendar != null) {
      api.setParamStartDateCalendar(paramStartDateCalendar);
    }

    if (paramEndDateCalendar != null) {
      api.setParamEndDateCalendar(paramEndDateCalendar);
    }
    // Only null is skipped here, so an empty status string is still sent.
    if (status != null) {
      api.setParamStatus(status);
    }
    return api;
  }
}
