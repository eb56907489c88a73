/*
 * Exposes the app's C2D_MESSAGE permission name as one string constant.
 */
package telbeza.project.ncfit;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="telbeza.project.ncfit.permission.C2D_MESSAGE";
    }
}
