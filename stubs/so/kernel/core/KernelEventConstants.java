// Stand-in for the host framework's event numbers; operations are 1000 and above.
package so.kernel.core;

public interface KernelEventConstants {
	int DATA_VERIFY = 1;
	int OPERATION_DONE = 2;
	int DO_CLOSE = 3;
	int START_OPERATION = 4;
	int SEND_MAIL = 5;
	int GUI_FORM_GAIN_FOCUS = 260;
}
