/*
 * getDataClass names the type of the object that convert returns for given bytes.
 */
package loaders;

/** Turns a byte array into data of its data class. */
public interface BytesConverter {
    Object convert(byte[] bytes);

    Class getDataClass();
}
