/**
 * Holds package-wide settings as static, non-final boolean and int fields with starting defaults;
 * with no methods, any class in the package can read or reassign them, so every change is shared.
 */
final class Flags
{
	// static fields:
		static boolean flagA = false,
		               flagB = false,
		               flagC = true;
		static int     levelD = 2;
		static boolean flagE = false;
		static int     countF = 0;
		static boolean flagG = true,
		               flagH = false,
		               flagI = true;
		static int     levelJ = 2;
		static boolean flagK = false,
		               flagL = true,
		               flagM = false,
		               flagN = false,
		               flagO = false,
		               flagP = false,
		               flagQ = false,
		               flagR = true,
		               flagS = true;
}
