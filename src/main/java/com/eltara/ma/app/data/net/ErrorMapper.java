/*
 * Turns an exception into a DataResult.Error that holds a user message and an ErrorDetail.
 * buildErrorResult picks the message by exception type; for HTTP failures, applyHttpError fills
 * the detail from the response. Unknown-host and cancellation errors get their own messages. Any
 * other exception keeps the generic technical-issue message with an untouched detail.
 */
package com.eltara.ma.app.data.net;

import com.google.gson.Gson;
import com.eltara.ma.app.StringResources;
import com.eltara.ma.app.common.DataResult;
import com.eltara.ma.app.common.ErrorDetail;
import com.eltara.ma.app.common.UiMessage;

import java.net.UnknownHostException;
import java.util.concurrent.CancellationException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class ErrorMapper {
   public static final DataResult.Error toErrorResult(Exception e, Gson gson) {
      return buildErrorResult(e, gson);
   }

   public static final UiMessage applyHttpError(HttpException e, ErrorDetail detail, Gson gson, UiMessage message) {
      try {
         Response<?> response = e.response();
         ResponseBody errorBody;
         String errorJson;
         // Either response() or errorBody() can be null. In that case errorJson stays null, and
         // only status and keyErreur below are set.
         if (response != null && (errorBody = response.errorBody()) != null) {
            errorJson = errorBody.string();
         } else {
            errorJson = null;
         }
         // An error body is kept as messageServer; status and keyErreur are set below in both cases.
         if (errorJson != null) {
            detail.setMessageServer(errorJson);
            Response<?> bodyResponse = e.response();
            ResponseBody body;
            String bodyJson;
            if (bodyResponse != null && (body = bodyResponse.errorBody()) != null) {
               bodyJson = body.string();
            } else {
               bodyJson = null;
            }
            gson.fromJson(bodyJson, NetConstants.class);
            detail.setKeyErreur(String.valueOf(e.code()));
         }
         // With or without an error body both fields come from the HTTP code. For example, 404
         // gives status 404 and keyErreur "404".
         detail.setStatus(e.code());
         detail.setKeyErreur(String.valueOf(e.code()));
      } catch (Exception ex) {
         timber.log.Timber.tag("Exception").e(ex.toString());
      }
      // The message passed in is returned unchanged, so an HTTP error still carries the
      // technical-issue message built by the caller.
      return message;
   }

   public static final DataResult.Error buildErrorResult(Exception e, Gson gson) {
      UiMessage message = new UiMessage.ResourceMessage(StringResources.common_technical_issue, java.util.Collections.emptyList());
      // Starts with empty strings and status 0. Only the HTTP branch changes it.
      ErrorDetail detail = new ErrorDetail("", "", "", 0);
      // HttpException is checked first. An exception matching none of the three types keeps the
      // technical-issue message.
      if (e instanceof HttpException) {
         message = applyHttpError((HttpException) e, detail, gson, message);
      } else if (e instanceof UnknownHostException) {
         message = new UiMessage.ResourceMessage(StringResources.common_check_internet_connection, java.util.Collections.emptyList());
      } else if (e instanceof CancellationException) {
         message = new UiMessage.ResourceMessage(StringResources.job_cancelled, java.util.Collections.emptyList());
      }

      return new DataResult.Error(message, detail);
   }
}
