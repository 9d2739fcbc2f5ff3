package net.synovel;

import java.io.IOException;

/**
 * Response converter used to adapt a {@link app.http.body.ResponseBody} to a Java object.
 *
 * @param <In>   object received from server
 * @param <Out>  Java object equivalent
 */
public interface Converter<In, Out> {
    /**
     * Convert the given response from server to a Java object
     *
     * @param value  value input from http response
     *
     * @return   converted object value for subsequent processing
     *
     * @throws IOException various cases of IO exceptions may occur
     */
    Out convert(In value)
            throws IOException;
}
