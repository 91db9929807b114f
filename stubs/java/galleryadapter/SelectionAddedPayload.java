// Stands in for the com.mediagallery.hashone gallery's "selection added" change payload (not served here): a
// grid cell given it redraws only its check.
package galleryadapter;

public final class SelectionAddedPayload {
}
