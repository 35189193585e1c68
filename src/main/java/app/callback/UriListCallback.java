/*
 * Callback that receives a non-null list of URIs and a non-null list of display-name strings.
 */
package app.callback;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;

public interface UriListCallback {
    void onSelected(@NonNull List<Uri> uris, @NonNull List<String> displayNames);
}
