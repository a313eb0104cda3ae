// Stands in for an entry of Glide's TranscoderRegistry: the classes a transcoder goes between.
package app.transcode;

public final class TranscoderEntry {
    public final Class fromClass;
    public final Class toClass;
    public final Transcoder transcoder;

    public TranscoderEntry(Class fromClass, Class toClass, Transcoder transcoder) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.transcoder = transcoder;
    }
}
