package net.synovel;

import okhttp3.ResponseBody;

/**
 * Response converter used to adapt a {@link app.http.body.ResponseBody}
 * for use when there is nothing returned from the server.
 *
 */
public final class VoidResponseConverter
        implements Converter<ResponseBody, Void> {

    @Override
    public Void convert(ResponseBody value) {
        if (null != value) {
            value.close();
        }
        return null;
    }
}
