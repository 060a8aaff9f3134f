/*
 * Declares the HTTP endpoints for listing, creating, updating and deleting message templates, and
 * for reading their usage. Each method takes a Kotlin Continuation, so it is called as a suspend
 * function that returns its result when the coroutine resumes.
 */
package app.message.api;

import api.response.ResponseDto;

import template.MessageTemplates;

import com.skydoves.sandwich.ApiResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import subscription.SubscriptionRuleUsageDTO;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface MessageTemplateApi {

    /**
     * Each map entry becomes one query parameter; the list comes back wrapped in an ApiResponse.
     */
    @GET("message/v1/message/templates")
    Object getTemplates(
            @QueryMap Map<String,String> paramsMap,
            Continuation<? super ApiResponse<MessageTemplates>> continuation);

    /**
     * Update, delete and create return a raw Response, so callers must check the HTTP status
     * themselves.
     */
    @DELETE("message/v1/message/templates/{id}")
    Object deleteTemplate(
            @Path("id") String id,
            Continuation<? super Response<?>> continuation);
    @PUT("message/v1/message/templates/{id}")
    Object updateTemplate(
            @Path("id") String id,
            @Body RequestBody body,
            Continuation<? super Response<?>> continuation);
    @POST("message/v1/message/templates")
    Object createTemplate(
            @Body RequestBody body,
            Continuation<? super Response<?>> continuation);


    /**
     * Takes no parameters and returns usage records wrapped in a ResponseDto.
     */
    @GET("message/v1/message/templates/usages")
    Object getTemplateUsages(
            Continuation<? super ApiResponse<ResponseDto<SubscriptionRuleUsageDTO>>> continuation);
}
