/*
 * Rebuilds an Android Path by replaying a native list of path commands in order. toPath asks for
 * the count, wraps each command handle as a RenderRoundedRect and switches on its type code to
 * call the matching Path method. Later commands therefore act on everything built before them.
 */
package render;

import android.graphics.Path;

import com.tencent.wemeet.nxui.render.RoundedRect;
import com.tencent.wemeet.nxui.render.jni.RenderJNI;

public final class NativePath {

    private final long handle;

    public NativePath(long handle) {
        this.handle = handle;
    }

    private final int getCount() {
        return RenderJNI.INSTANCE.pathActionCount(handle);
    }

    private final RenderRoundedRect getCommand(int index) {
        return new RenderRoundedRect(RenderJNI.INSTANCE.pathAction(handle, index));
    }

    public final Path toPath() {
        Path composePath = new Path();
        // The count is read once, and commands are then fetched by index from 0 to count minus 1.
        int verbCount = getCount();
        for (int loop = 0; loop < verbCount; loop++) {
            RenderRoundedRect command = getCommand(loop);
            // There is no default branch, so a type code other than 1 to 14 or 100 adds nothing
            // and the loop goes on.
            switch (command.getType()) {
            case 1: { // moveTo
                composePath.moveTo(
                        command.getX1(),
                        command.getY1()
                );
                break;
            }
            case 2: { // lineTo
                composePath.lineTo(
                        command.getX1(),
                        command.getY1()
                );
                break;
            }
            case 3: { // quadTo
                composePath.quadTo(
                        command.getX1(),
                        command.getY1(),
                        command.getX2(),
                        command.getY2()
                );
                break;
            }
            case 4: { // cubicTo
                composePath.cubicTo(
                        command.getX1(),
                        command.getY1(),
                        command.getX2(),
                        command.getY2(),
                        command.getX3(),
                        command.getY3()
                );
                break;
            }
            case 5: { // arcTo
                composePath.arcTo(
                        command.getRect(),
                        command.getStartAngle(),
                        command.getSweepAngle(),
                        command.getForceMoveTo()
                );
                break;
            }
            case 6: { // addRect
                composePath.addRect(command.getRect(), Path.Direction.CW);
                break;
            }
            // Rounded rectangles go through RoundedRect.appendPath rather than a Path method, with
            // the same clockwise direction that addRect and addOval use.
            case 7: { // addRRect
                // the last flag is left at its default value
                command.toRoundedRect().appendPath(composePath, Path.Direction.CW, false);
                break;
            }
            case 8: { // addOval
                composePath.addOval(command.getRect(), Path.Direction.CW);
                break;
            }
            case 9: { // addArc
                composePath.addArc(command.getRect(), command.getStartAngle(), command.getSweepAngle());
                break;
            }
            case 10: { // addPath
                composePath.addPath(command.getPath());
                break;
            }
            // Shifts every point added so far but not later ones: moveTo(0,0), lineTo(10,0),
            // offset(5,5) leaves a segment from (5,5) to (15,5).
            case 11: { // offset
                composePath.offset(command.getX1(), command.getY1());
                break;
            }
            // Path.op stores the combined result back in composePath, so each boolean step
            // combines the whole shape built so far with the command's own path.
            case 12: { // union
                composePath.op(command.getPath(), Path.Op.UNION);
                break;
            }
            case 13: { // intersect
                composePath.op(command.getPath(), Path.Op.INTERSECT);
                break;
            }
            case 14: { // difference
                composePath.op(command.getPath(), Path.Op.DIFFERENCE);
                break;
            }

            case 100: { // close
                composePath.close();
                break;
            }
            }
        }
        // An empty command list yields an empty Path.
        return composePath;
    }

}
