/*
 * Receives the end events of a download and settles the shared Downloader state by logging the
 * outcome, recording failures and releasing its latch. bytesDownloaded is a public running total
 * that onComplete reports when a content length is known. A service error becomes an IOException
 * on the downloader's failure holder. When the error details carry a parsable unrecognized-URL
 * entry, a non-retriable failure is set first.
 */
package unnamed;

import java.util.Optional;

import java.io.IOException;
import java.util.Iterator;

public final class DownloadCallback4 {
  public final Downloader downloader;
  public long bytesDownloaded;

  public DownloadCallback4(Downloader downloader) {
    this.downloader = downloader;
    this.bytesDownloaded = 0L;
  }

  /**
   * A client-side error only logs and calls finish(); unlike the other two callbacks it neither
   * counts down completedLatch nor records a failure.
   */
  public final void onClientError(Throwable t) {
    Downloader.logger.atSevere().withCause(t).withInjectedLineNumber(469).log(
        "Client-side error while downloading from url='%s'", this.downloader.url);
    this.downloader.finish();
  }

  public final void onComplete() {
    if (this.downloader.contentLength == null) {
      Downloader.logger.atInfo().withInjectedLineNumber(471).log(
          "DOWNLOAD COMPLETE: Downloaded unknown number of bytes from %s.",
          this.downloader.url);
    } else {
      Downloader.logger.atInfo().withInjectedLineNumber(470).log(
          "DOWNLOAD COMPLETE: Downloaded %d bytes from %s.",
          this.bytesDownloaded, this.downloader.url);
    }
    // completedLatch is released before finish(), the same order onServiceError uses.
    this.downloader.completedLatch.countDown();
    this.downloader.finish();
  }

  public final void onServiceError(Throwable t) {
    Downloader.logger.atSevere().withCause(t).withInjectedLineNumber(475).log(
        "Service error while downloading from url='%s'", this.downloader.url);
    // Trailers come only from the first runtime RPC exception in the cause chain.
    RpcTrailers trailers = null;
    // The walk runs from t outward through getCause(). A checked RPC exception ends it with no
    // trailers, so only a runtime RPC exception met before any checked one supplies them. For
    // example, an IOException caused by an RpcRuntimeException yields that exception's trailers.
    for (Throwable cause = t; cause != null; cause = cause.getCause()) {
      if (cause instanceof RpcCheckedException) {
        break;
      }
      if (cause instanceof RpcRuntimeException) {
        trailers = ((RpcRuntimeException) cause).trailers;
        break;
      }
    }
    final Optional<ErrorDetails> errorDetails;
    // Details found in the trailers take priority. Without them, details are derived by
    // classifying t.
    if (trailers != null && trailers.get(RpcErrorDetails.detailsKey) != null) {
      errorDetails = Optional.of((ErrorDetails) trailers.get(RpcErrorDetails.detailsKey));
    } else {
      ErrorClassifier errorClassifier = ErrorClassifier.classify(t);
      ErrorCode errorCode = errorClassifier.code;
      // An UNKNOWN code gives empty details, so the unrecognized-URL check is skipped and only the
      // IOException is recorded.
      if (ErrorCode.UNKNOWN.equals(errorCode)) {
        errorDetails = Optional.empty();
      } else {
        String errorMessage = errorClassifier.message;
        MessageBuilder builder = (MessageBuilder) ErrorDetails.DEFAULT_INSTANCE.newBuilder();
        int code = errorCode.number;
        if (!builder.instance.isMutable()) {
          builder.copyOnWrite();
        }
        ((ErrorDetails) builder.instance).code = code;
        // emptyIfNull keeps the message field non-null when the classifier supplies no message.
        String message = StringUtil.emptyIfNull(errorMessage);
        if (!builder.instance.isMutable()) {
          builder.copyOnWrite();
        }
        ((ErrorDetails) builder.instance).message = message;
        errorDetails = Optional.of((ErrorDetails) builder.build());
      }
    }
    if (errorDetails.isPresent()) {
      BaseMessage metadata = UnrecognizedUrlError.DEFAULT_INSTANCE;
      // In the dispatch ReportMessage.dynamicMethod uses, 7 is the case that returns the parser.
      MessageParser parser = (MessageParser) metadata.dynamicMethod(7, null);
      String typeName = String.valueOf(metadata.getClass().getCanonicalName());
      Iterator iterator = errorDetails.get().details.iterator();
      Optional<Object> unrecognizedUrlError = Optional.empty();
      // Only the first detail with a matching type URL is parsed.
      while (iterator.hasNext()) {
        // A detail matches when its type URL is the fixed prefix followed by the canonical class
        // name of UnrecognizedUrlError.
        String typeUrl = "type.googleapis.com/".concat(typeName);
        AnyProto detail = (AnyProto) iterator.next();
        if (!detail.typeUrl.equals(typeUrl)) {
          continue;
        }
        try {
          unrecognizedUrlError = Optional.of(parser.parseFrom(detail.value));
        } catch (MessageParseException e) {
          RpcErrorDetails.logger.atSevere().withCause(e).withInjectedLineNumber(463).log(
              "Failed to parse %s.", typeUrl);
          unrecognizedUrlError = Optional.empty();
        }
        break;
      }
      if (unrecognizedUrlError.isPresent()) {
        LogHelper.logNonRetriable(
            Downloader.logger.atWarning(),
            "Found unrecognized url exception - setting failure as non-retriable.",
            (char) 476);
        // The non-retriable failure is set before the generic IOException is passed to
        // LogHelper.setException below.
        NonRetriableException failure =
            new NonRetriableException(
                String.format("Connection failed for url=[%s]", this.downloader.url), t);
        this.downloader.failure.set(failure);
      }
    }
    // Every service error reaches this point. The cause is wrapped in an IOException, then
    // completedLatch is released and finish() runs.
    LogHelper.setException(this.downloader.failure, new IOException(t));
    this.downloader.completedLatch.countDown();
    this.downloader.finish();
  }
}
