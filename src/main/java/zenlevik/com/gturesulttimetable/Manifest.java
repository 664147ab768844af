/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package zenlevik.com.gturesulttimetable;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "zenlevik.com.gturesulttimetable.permission.C2D_MESSAGE";
    }

}
