package serialization;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation that can be applied to a type use or type declaration to specify which
 * serializer should be used for it.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.TYPE_USE})
public @interface WithSerializer {

    // The default is the BidirectionalSerializer interface itself, so an unset value can be told
    // apart by comparing with it.
    Class<? extends BidirectionalSerializer> with() default BidirectionalSerializer.class;
}
