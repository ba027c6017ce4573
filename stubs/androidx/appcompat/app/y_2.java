// Stand-in for the shrunk helper class androidx.appcompat.app.y_2, which the first commit calls
// (ViewPoolManager.queueIdle, AlertDialogRegistry.findDialog) but does not hold. Its only called
// member takes one value and returns nothing; the callers drop the value afterwards.
package androidx.appcompat.app;

public final class y_2 {

    private y_2() {
    }

    public static void a(Object value) {
    }
}
