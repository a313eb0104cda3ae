// Stands in for Glide's ResourceTranscoder (from one resource class to another).
package app.transcode;

public interface Transcoder {
}
