/*
 * Implements one callback object for many unrelated interfaces: the type code fixed at
 * construction decides how the payload is cast and, in accept, attachCompleter and reply, which
 * branch runs. Player-event types copy error, frame and load data into metrics listeners or
 * forward changes to player listeners. Other methods post gzipped JSON log batches over HTTP, hand
 * IME content to an edit text, convert times to sample indices, report billing choices over a
 * message channel, shut down camera state, and serve the payment SDK's init, availability and pay
 * calls. Each method casts the payload to the class it expects, so a mismatched type and payload
 * throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.common.collect.ImmutableList;
import com.ss.android.dypay.api.DyPay;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;

import org.json.JSONException;
import org.json.JSONObject;

// Shared callback object; "type" selects which behaviour the interface methods run.
public final class Dispatcher implements CompleterResolver, AsyncTransform, SampleConsumer, TrackInfoFactory, MethodCallHandler, ValueConsumer, TimeConverter, UpdateDispatcher, ReplySink, VoidFunction, ItemListener {
   /**
    * Branch selector read by accept, attachCompleter and reply; the other interface methods ignore
    * it and rely only on the payload's class.
    */
   public final int type;
   /**
    * The single piece of state each behaviour works on; its expected class depends on which method
    * is called and, for switched methods, on type.
    */
   public final Object payload;

   /**
    * Fixes type 10 and keeps only the media load data, which accept later reads for its data type;
    * the event time, load info, error and cancel flag are not stored.
    */
   public Dispatcher(PlaybackEventTime eventTime, LoadInfo loadInfo, MediaLoadInfo mediaLoadData, IOException error, boolean wasCanceled) {
      this.type = 10;
      this.payload = mediaLoadData;
   }

   public Dispatcher(int type, Object payload) {
      this.type = type;
      this.payload = payload;
   }

   /**
    * Lets a caller pick any type code alongside an event time; the event time itself is not kept.
    */
   public Dispatcher(PlaybackEventTime eventTime, Object payload, int type) {
      this.type = type;
      this.payload = payload;
   }

   /**
    * Fixes type 11, which accept treats as a null check on the listener; the timestamp is not
    * stored.
    */
   public Dispatcher(PlaybackEventTime eventTime, Object payload, long timestamp) {
      this.type = 11;
      this.payload = payload;
   }

   @Override
   public void accept(Object listener) {
      // Any type not listed falls to the default branch, which expects a List of cues, so types 0
      // to 7 and 12 to 13 reaching here must carry a List payload.
      switch (this.type) {
         case 8:
            PlayerError playerError = (PlayerError)this.payload;
            ((MetricsListener)listener).pendingPlayerError = playerError;
            return;
         case 9:
            DecoderStats stats = (DecoderStats)this.payload;
            MetricsListener frameMetrics = (MetricsListener)listener;
            // Counts accumulate across calls: two reports of 3 and 2 dropped buffers leave
            // droppedFrames 5 higher than before.
            frameMetrics.droppedFrames = frameMetrics.droppedFrames + stats.droppedBufferCount;
            frameMetrics.playedFrames = frameMetrics.playedFrames + stats.renderedBufferCount;
            return;
         case 10:
            MediaLoadInfo loadInfo = (MediaLoadInfo)this.payload;
            MetricsListener loadMetrics = (MetricsListener)listener;
            // getClass is used only to throw NullPointerException early when the listener is null.
            loadMetrics.getClass();
            loadMetrics.ioErrorType = loadInfo.dataType;
            return;
         case 11:
            ((PlaybackListener)listener).getClass();
            return;
         case 14:
            PlayerMetadata metadata = (PlayerMetadata)this.payload;
            ((PlayerListener)listener).onMetadataChanged(metadata);
            return;
         case 15:
            AudioAttrs audioAttrs = (AudioAttrs)this.payload;
            ((PlayerListener)listener).onAudioAttributesChanged(audioAttrs);
            return;
         case 16:
            DeviceInfo deviceInfo = (DeviceInfo)this.payload;
            ((PlayerListener)listener).onDeviceInfoChanged(deviceInfo);
            return;
         case 17:
            PlayerHolder holder = (PlayerHolder)this.payload;
            ((PlayerListener)listener).onMetadataChanged(holder.player.mediaMetadata);
            return;
         case 18:
            TracksInfo tracks = (TracksInfo)this.payload;
            ((PlayerListener)listener).onTracksChanged(tracks);
            return;
         default:
            List cues = (List)this.payload;
            ((PlayerListener)listener).onCuesChanged(cues);
      }
   }

   @Override
   public PendingResult apply(Object input) {
      // Delegates to the wrapped function and casts its result, so the function must return a
      // PendingResult or this throws.
      return (PendingResult)((LambdaFunction)this.payload).invoke(input);
   }

   @Override
   public void schedule(long timeUs, PacketBuffer data) {
      // Passes the sample time and buffer to the extractor's caption outputs held by the payload.
      CaptionData.consume(timeUs, data, ((FragmentExtractor)this.payload).captionOutputs);
   }

   @Override
   public ImmutableList createTasks(int rendererIndex, TrackGroup group, int[] support) {
      // Builds one candidate per track in the group, pairing each with its support flag; support
      // must hold at least group.length entries.
      SelectorParameters parameters = (SelectorParameters)this.payload;
      ImmutableList.Builder builder = ImmutableList.builder();

      for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
         builder.add(new TrackCandidate(rendererIndex, group, trackIndex, parameters, support[trackIndex]));
      }

      return builder.build();
   }

   @Override
   public void dispatch(StateUpdate update) {
      ((UpdateDispatcher)this.payload).dispatch(update);
   }

   public HttpResponseInfo sendRequest(ValueBundle request) throws IOException {
      // Request fields: second is the target URL, third the log batch body, fourth an optional API
      // key.
      TransportBackend backend = (TransportBackend)this.payload;
      URL url = (URL)request.second;
      String requestTag = TransportLog.getTag("CctTransportBackend");
      if (Log.isLoggable(requestTag, Log.INFO)) {
         Log.i(requestTag, String.format("Making request to: %s", url));
      }

      HttpURLConnection connection = (HttpURLConnection)url.openConnection();
      connection.setConnectTimeout(30000);
      connection.setReadTimeout(backend.readTimeout);
      connection.setDoOutput(true);
      // Redirects are not followed here so that the redirect branch below can return the new
      // location to the caller.
      connection.setInstanceFollowRedirects(false);
      connection.setRequestMethod("POST");
      connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
      // The body is gzip-compressed while being written, matching this header.
      connection.setRequestProperty("Content-Encoding", "gzip");
      connection.setRequestProperty("Content-Type", "application/json");
      connection.setRequestProperty("Accept-Encoding", "gzip");
      String apiKey = (String)request.fourth;
      if (apiKey != null) {
         connection.setRequestProperty("X-Goog-Api-Key", apiKey);
      }

      // Both streams close at the end of the try, which finishes the gzip trailer before the
      // response code is read.
      try (OutputStream outputStream = connection.getOutputStream();
           OutputStream stream = new GZIPOutputStream(outputStream)) {
         DelegateHolder encoder = backend.dataEncoder;
         LogBatch body = (LogBatch)request.third;
         BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
         JsonEncoderConfig config = (JsonEncoderConfig)encoder.delegate;
         // Builds a JSON encoder over the writer from the configured object encoders, value
         // encoders, fallback and null-value setting.
         JsonEncoderContext context = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
         context.encode(body);
         // Closing the context and flushing the writer pushes buffered JSON into the gzip stream
         // before the try-with-resources closes it.
         context.close();
         context.writer.flush();
      } catch (ConnectException | UnknownHostException e) {
         TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
         return new HttpResponseInfo(500, null, 0L);
      } catch (EncodeException | IOException e) {
         TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
         return new HttpResponseInfo(400, null, 0L);
      }

      int responseCode = connection.getResponseCode();
      String statusTag = TransportLog.getTag("CctTransportBackend");
      if (Log.isLoggable(statusTag, Log.INFO)) {
         Log.i(statusTag, String.format("Status Code: %d", responseCode));
      }

      TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
      TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
      // Only 301, 302 and 307 count as redirects; every other non-200 code returns at once with no
      // location and zero wait.
      if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
         if (responseCode != 200) {
            return new HttpResponseInfo(responseCode, null, 0L);
         }

         try (InputStream inputStream = connection.getInputStream();
              InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            // The parsed reply supplies the wait time in milliseconds returned with a 200; for
            // example a reply asking for 60000 ms yields HttpResponseInfo(200, null, 60000).
            long waitMillis = ServerReply.parse(new BufferedReader(new InputStreamReader(responseStream))).waitMillis;
            return new HttpResponseInfo(responseCode, null, waitMillis);
         }
      }

      // Redirect: hand the new location back to the caller.
      String location = connection.getHeaderField("Location");
      // A missing Location header makes new URL throw rather than return a null location.
      return new HttpResponseInfo(responseCode, new URL(location), 0L);
   }

   /**
    * Returns true only when the edit text consumed the whole content, that is when
    * performReceiveContent leaves nothing over and returns null.
    */
   public boolean commitContent(DelegateHolder inputContentInfo, int flags, Bundle opts) {
      AppCompatEditText editText = (AppCompatEditText)this.payload;
      int sdkInt = Build.VERSION.SDK_INT;
      // Flag bit 1 asks for a read-URI permission grant before the content is handed over.
      if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags & 1) != 0) {
         try {
            ((ContentInfo)inputContentInfo.delegate).requestPermission();
         } catch (Exception e) {
            Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
            return false;
         }

         // The unwrapped content info travels in the extras under the library's known key so
         // receivers can read it.
         Parcelable parcelable = (Parcelable)((ContentInfo)inputContentInfo.delegate).unwrap();
         if (opts == null) {
            opts = new Bundle();
         } else {
            // Copies the caller's bundle so adding the extra does not change the object the caller
            // passed in.
            opts = new Bundle(opts);
         }

         opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
      }

      ContentInfo info = (ContentInfo)inputContentInfo.delegate;
      ClipData clip = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
      ContentBuilder builder;
      // From Android S a platform-backed builder is used; older versions fill a plain builder's
      // clip and source fields directly, with the same source value 2.
      if (sdkInt >= Build.VERSION_CODES.S) {
         builder = new PlatformContentBuilder(clip, 2);
      } else {
         LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
         builder = legacyBuilder;
         legacyBuilder.clip = clip;
         legacyBuilder.source = 2;
      }
      builder.setLinkUri(info.getLinkUri());
      builder.setExtras(opts);
      return ViewHelper.performReceiveContent(editText, builder.build()) == null;
   }

   @Override
   public long scaleTime(long timeUs) {
      StreamMetadata metadata = (StreamMetadata)this.payload;
      // Converts microseconds to a sample index and clamps it to the stream's range; with
      // sampleRate 44100, timeUs 500000 gives 22050, and a negative time gives 0.
      return NumberUtil.constrain(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
   }

   public void reportUserChoice(ChoiceDetails details) {
      PurchaseCallbackApi api = (PurchaseCallbackApi)this.payload;
      JSONObject json = (JSONObject)details.json;
      String originalId = json.optString("originalExternalTransactionId");
      String transactionId;
      // optString returns an empty string for a missing key, which is mapped to null so the
      // message carries no original transaction ID.
      if (originalId.isEmpty()) {
         transactionId = null;
      } else {
         transactionId = originalId;
      }

      String token = json.optString("externalTransactionToken");
      // getClass serves as a null check on the token, products, each product and its id and type.
      token.getClass();
      ArrayList products = (ArrayList)details.products;
      products.getClass();
      // Presizes the list to the product count since products is a collection.
      ArrayList productMessages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
      int size = products.size();
      int index = 0;

      while (index < size) {
         Object item = products.get(index);
         index++;
         ChoiceProduct product = (ChoiceProduct)item;
         product.getClass();
         String productId = product.id;
         productId.getClass();
         String offerToken = product.offerToken;
         String productType = product.type;
         productType.getClass();
         ProductKind kind = ProductKind.INAPP;
         // Only the exact string "subs" maps to SUBS; "inapp" and any unknown type map to INAPP.
         if (!productType.equals("inapp")) {
            if (productType.equals("subs")) {
               kind = ProductKind.SUBS;
            } else {
               kind = ProductKind.INAPP;
            }
         }

         productMessages.add(new ProductMessage(productId, offerToken, kind));
      }

      ChoiceDetailsMessage message = new ChoiceDetailsMessage(transactionId, token, productMessages);

      // Builds a reply handler for the channel call; the message is sent as a one-element argument
      // list over the API's messenger with its shared codec.
      CallbackAdapter callback = new CallbackAdapter(4, new CallbackStub(0));
      api.getClass();
      String channelName = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling".concat("");
      MessageBus messenger = api.messenger;
      MessageCodec codec = (MessageCodec)PurchaseCallbackApi.codec.getValue();
      new PigeonChannel(messenger, channelName, codec, null).send(CollectionsKt.listOf(message), new ReplyHandler(callback, channelName, 2));
   }

   @Override
   public Object attachCompleter(Completion completer) {
      // Type 0 expects a Job, type 4 a CameraRepository and any other type a CameraCore.
      switch (this.type) {
         case 0:
            ((Job)this.payload).invokeOnCompletion(new LambdaFunction(1, completer));
            return "Job.asListenableFuture";
         case 4:
            CameraRepository repository = (CameraRepository)this.payload;
            synchronized (repository.lock) {
               repository.deinitCompleter = completer;
               return "CameraRepository-deinit";
            }
         default:
            CameraCore cameraX = (CameraCore)this.payload;
            // Stops device observation before tearing down cameras.
            cameraX.deviceObserver.stop();
            // Checks whether the lazy rotation provider was ever created, so shutdown does not
            // build one just to stop it.
            if (cameraX.rotationProvider.isInitialized()) {
               RotationProvider rotationProvider = (RotationProvider)cameraX.rotationProvider.getValue();
               synchronized (rotationProvider.lock) {
                  rotationProvider.orientationListener.disable();
                  rotationProvider.listeners.clear();
                  // Under the provider's lock, disables the orientation listener, drops all
                  // listeners and resets rotation to -1.
                  rotationProvider.rotation = -1;
               }
            }

            CameraRepository cameraRepository = cameraX.cameraRepository;
            PendingResult deinitFuture;
            synchronized (cameraRepository.lock) {
               deinitFuture = cameraRepository.deinitFuture;
               if (cameraRepository.cameras.isEmpty()) {
                  // With no cameras, an existing deinit future is reused, otherwise an
                  // already-completed null future stands in.
                  if (deinitFuture == null) {
                     deinitFuture = ImmediateFuture.NULL_FUTURE;
                  }
               } else {
                  if (deinitFuture == null) {
                     // Creates the deinit future once; the type-4 Dispatcher stores its completer
                     // in the repository, which lets the repository finish the future later.
                     deinitFuture = FutureAdapter.getFuture(new Dispatcher(4, cameraRepository));
                     cameraRepository.deinitFuture = deinitFuture;
                  }

                  // Cameras move to the releasing set, get a release listener each, and the map is
                  // cleared, so a second shutdown takes the empty branch and reuses the stored
                  // future.
                  cameraRepository.releasingCameras.addAll(cameraRepository.cameras.values());

                  for (CameraHandle camera : (Collection<CameraHandle>)cameraRepository.cameras.values()) {
                     camera.release().addListener(new TaskRunnable(14, cameraRepository, camera), ExecutorHelper.directExecutor());
                  }

                  cameraRepository.cameras.clear();
               }
            }

            // Completion of the deinit future triggers the follow-up task on the camera executor
            // with this call's completer.
            deinitFuture.addListener(new TaskRunnable(16, cameraX, completer), cameraX.cameraExecutor);
            return "CameraX shutdownInternal";
      }
   }

   @Override
   public void register(QueuedItem item) {
      TrackedQueue queue = (TrackedQueue)this.payload;
      // The pending count is raised under the queue's lock before the item is offered, so a reader
      // sees the count before or with the item.
      synchronized (queue.lock) {
         ++queue.pendingCount;
      }

      queue.offer(item);
   }

   @Override
   public Object applyVoid(Object input) {
      // The wrapped call's result is cast to Void, so it must return null.
      return (Void)((FunctionCall)this.payload).call(input);
   }

   @Override
   public void reply(Object reply) {
      switch (this.type) {
         case 1:
            long identifier = ((InstanceReference)this.payload).identifier;
            // A list reply of more than one element is read as code, message and details and
            // logged as a failed removal for this identifier; any non-list reply, including null,
            // is logged as a channel connection failure.
            if (reply instanceof List) {
               List list = (List)reply;
               if (list.size() > 1) {
                  Object codeValue = list.get(0);
                  codeValue.getClass();
                  String code = (String)codeValue;
                  Object messageValue = list.get(1);
                  messageValue.getClass();
                  String message = (String)messageValue;
                  String details = (String)list.get(2);
                  ChannelError error = new ChannelError(code, message, details);
                  new Failure(error);
                  Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier);
               }
            } else {
               ChannelError error = new ChannelError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.", "");
               new Failure(error);
               Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier);
            }
            return;
         default:
            boolean handled = false;
            // The payload is an outer Dispatcher whose own payload is the key-event responder.
            Dispatcher parent = (Dispatcher)this.payload;
            // A null reply or JSON without a readable boolean "handled" leaves handled false, so
            // the key event is treated as not handled.
            if (reply != null) {
               JSONObject json = (JSONObject)reply;

               try {
                  handled = json.getBoolean("handled");
               } catch (JSONException e) {
                  Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
               }
            }

            ((KeyEventResponder)parent.payload).onKeyEventHandled(handled);
      }
   }

   @Override
   public void onMethodCall(MethodCallRequest call, MethodResult result) {
      PayService plugin = (PayService)this.payload;
      Activity activity = plugin.activity;
      Integer errorCode = -1;
      call.getClass();
      Object arguments = call.arguments;
      String method = call.method;
      int hash = method.hashCode();
      boolean usable = false;
      // Switches on the method's hash first and then confirms with equals; a hash match with a
      // different name breaks out to notImplemented.
      switch (hash) {
         case -282446653:
            if (method.equals("initDypay")) {
               Map args = null;
               if (arguments instanceof Map) {
                  args = (Map)arguments;
               }

               // The appId is taken as the trimmed string form of the "appId" argument; a missing,
               // non-map or blank value leaves it empty.
               String appId = "";
               if (args != null) {
                  Object appIdValue = args.get("appId");
                  if (appIdValue != null) {
                     String appIdText = appIdValue.toString();
                     String trimmed;
                     if (appIdText != null) {
                        trimmed = StringsKt.trim(appIdText).toString();
                     } else {
                        trimmed = null;
                     }

                     if (trimmed != null) {
                        appId = trimmed;
                     }
                  }
               }

               if (!appId.isEmpty()) {
                  DyPay.Companion.init(activity, appId);
                  // The global pay callback is registered once per plugin; if registering throws,
                  // the flag stays false and the next call tries again.
                  if (!plugin.callbackRegistered) {
                     try {
                        DyPay.Companion.setDyPayCallback(new GlobalPayCallback());
                        plugin.callbackRegistered = true;
                     } catch (Exception e) {
                     }
                  }

                  Map response = MapsKt.mapOf(new Pair[]{new Pair("code", 0), new Pair("message", "SDK 初始化成功")});
                  ((MethodResult)result).success(response);
               } else {
                  // An empty appId is reported through success with code -1 rather than through
                  // error.
                  Map response = MapsKt.mapOf(new Pair[]{new Pair("code", errorCode), new Pair("message", "appId 不能为空")});
                  ((MethodResult)result).success(response);
               }

               return;
            }
            break;
         case 772575705:
            if (method.equals("canOpenDypay")) {
               try {
                  // Any exception from the availability check leaves usable false.
                  usable = DyPay.Companion.isDypayAppUsable(activity);
               } catch (Exception e) {
               }

               result.success(usable);
               return;
            }
            break;
         case 1521559497:
            if (method.equals("openDypay")) {
               Map args = null;
               if (arguments instanceof Map) {
                  args = (Map)arguments;
               }

               // Only one payment may be in flight; a stored pending result means an earlier pay
               // has not finished.
               if (plugin.pendingResult != null) {
                  result.error("PAY_IN_PROGRESS", "支付正在进行中", null);
                  return;
               }

               Object payInfoValue;
               if (args != null) {
                  payInfoValue = args.get("payInfo");
               } else {
                  payInfoValue = null;
               }

               Map payInfo;
               if (payInfoValue instanceof Map) {
                  payInfo = (Map)payInfoValue;
               } else {
                  payInfo = null;
               }

               // Each of the seven required keys must have a non-blank trimmed value; the first
               // one missing or blank is named in a code -1 reply and the method returns.
               for (String key : (List<String>)CollectionsKt.listOf(new String[]{"appid", "partnerid", "prepayid", "package", "noncestr", "timestamp", "sign"})) {
                  String value;
                  Object raw;
                  if (payInfo != null && (raw = payInfo.get(key)) != null) {
                     String text = raw.toString();
                     if (text != null) {
                        value = StringsKt.trim(text).toString();
                     } else {
                        value = null;
                     }
                  } else {
                     value = null;
                  }

                  if ((value != null ? value : "").length() == 0) {
                     Map response = MapsKt.mapOf(new Pair[]{new Pair("code", errorCode), new Pair("message", "payInfo." + key + " 不能为空")});
                     ((MethodResult)result).success(response);
                     return;
                  }
               }

               if (payInfo == null) {
                  return;
               }

               if (!plugin.callbackRegistered) {
                  try {
                     DyPay.Companion.setDyPayCallback(new GlobalPayCallback());
                     plugin.callbackRegistered = true;
                  } catch (Exception e) {
                  }
               }

               HashMap<String, String> payParams = new HashMap<>(MapsKt.mapCapacity(7));
               // Required values are forwarded with String.valueOf of the raw value, not the
               // trimmed text checked above.
               MapsKt.putAll(payParams, new Pair[]{new Pair("appid", String.valueOf(payInfo.get("appid"))), new Pair("partnerid", String.valueOf(payInfo.get("partnerid"))), new Pair("prepayid", String.valueOf(payInfo.get("prepayid"))), new Pair("package", String.valueOf(payInfo.get("package"))), new Pair("noncestr", String.valueOf(payInfo.get("noncestr"))), new Pair("timestamp", String.valueOf(payInfo.get("timestamp"))), new Pair("sign", String.valueOf(payInfo.get("sign")))});
               // Maps optional payInfo keys to the parameter names the SDK receives, for example
               // paySource to pay_source.
               Map optionalKeys = MapsKt.mapOf(new Pair[]{new Pair("preEntrustWebId", "pre_entrustweb_id"), new Pair("payscoreApplyToken", "payscore_apply_token"), new Pair("evokeUrl", "evoke_url"), new Pair("paySource", "pay_source")});

               // Optional entries are forwarded only when present and non-empty.
               for (Map.Entry entry : (Set<Map.Entry>)optionalKeys.entrySet()) {
                  String key = (String)entry.getKey();
                  String paramName = (String)entry.getValue();
                  Object raw = payInfo.get(key);
                  if (raw != null) {
                     String text = raw.toString();
                     if (text != null) {
                        if (text.length() <= 0) {
                           text = null;
                        }

                        if (text != null) {
                           payParams.put(paramName, text);
                        }
                     }
                  }
               }

               // The result is stored before paying so a second openDypay call is rejected until
               // this one is cleared.
               MethodResult reply = plugin.pendingResult = result;

               try {
                  DyPay pay = new DyPay(activity);
                  DynamicHolder callback = new DynamicHolder(13, plugin, result);
                  // args is non-null here because payInfo was read from it.
                  Object showLoadingValue = args.get("showLoading");
                  Boolean showLoading;
                  if (showLoadingValue instanceof Boolean) {
                     showLoading = (Boolean)showLoadingValue;
                  } else {
                     showLoading = null;
                  }

                  // showLoading defaults to true when absent or not a Boolean.
                  pay.pay(payParams, callback, showLoading != null ? showLoading.booleanValue() : true);
               } catch (Exception e) {
                  // On a failure to launch, the pending slot is freed and the caller gets code -1
                  // with the exception message or a fallback message.
                  plugin.pendingResult = null;
                  String message = e.getMessage();
                  reply.success(MapsKt.mapOf(new Pair[]{new Pair("code", errorCode), new Pair("message", message == null ? "拉起支付失败" : message)}));
               }

               return;
            }
      }

      result.notImplemented();
   }
}
