/*
 * Builds sample metadata from NAL unit boundaries and sends it to the sink. skipNalHeader waits
 * for the byte after a start code and sets keyframeFlag when that byte's top two bits are zero.
 * onNalEnd emits a sample whose size is timestamp minus lastTimestamp when the type is 0xB6 and
 * both keyframe flags are set.
 */
package unnamed;

public final class H264Reader {
    public final SampleSink sink;
    public boolean waitingForHeader;
    public int nalEnd;

    public boolean keyframeFlag;

    public long sampleTimeUs;
    public long lastTimestamp;
    public boolean isKeyframe;
    public int nalType;


    public H264Reader(SampleSink sink) {
        this.sink = sink;
    }

    public final void onNalEnd(int offset,long timestamp,boolean isKeyframe){
        Checks.checkState(sampleTimeUs != -9223372036854775807L);
        if(nalType == 0xB6 && isKeyframe && this.isKeyframe){
            //size of the sample
            int nalSize = (int)(timestamp - lastTimestamp);

            sink.sampleMetadata(this.sampleTimeUs,keyframeFlag?1:0,nalSize,offset,null);
        }
        // Units of type 0xB3 leave lastTimestamp alone, so the next emitted sample's size also
        // spans them.
        if(this.nalType != 0xB3) {
            lastTimestamp = timestamp;
        }
    }

    /**
     * Reads the header byte following a start code, once it is within the given data.
     */
    public final void skipNalHeader(int i,int limit,byte[] data){
        if(waitingForHeader){
            int bytesRead = i + 1 - nalEnd;
            if(bytesRead < limit){
                keyframeFlag = (data[bytesRead] & 0xc0) >> 6 == 0;
                waitingForHeader = false;
            } else {
                nalEnd += limit - i;
            }
        }
    }
}
