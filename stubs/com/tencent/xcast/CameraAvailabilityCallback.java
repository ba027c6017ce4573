// Stand-in for the media engine SDK: its record of the cameras this app has open (the real one
// tells them apart from cameras other apps take). Keeps the ids; nothing listens.
package com.tencent.xcast;

import java.util.HashSet;
import java.util.Set;

class CameraAvailabilityCallback {
    private static final Set<String> ACTIVE = new HashSet<>();

    static synchronized void addActiveCamera(String cameraId) { ACTIVE.add(cameraId); }

    static synchronized void removeActiveCamera(String cameraId) { ACTIVE.remove(cameraId); }
}
