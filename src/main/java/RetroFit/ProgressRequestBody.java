package RetroFit;

import okhttp3.RequestBody;

/**
 * Request body type of the upload call that reports its progress. Subclasses supply the content
 * type and write the bytes.
 */
public abstract class ProgressRequestBody extends RequestBody {
}
