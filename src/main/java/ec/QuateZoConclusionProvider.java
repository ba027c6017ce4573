package ec;

/**
 * The meeting conclusion view as the main container would hold it; the container tracks none yet.
 */
public interface QuateZoConclusionProvider {
}
