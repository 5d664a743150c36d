// Stand-in for the obfuscated failure reason: wraps Universal Image Loader's FailReason.
package b.b.a.b.j;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b_2 {
	private final FailReason reason;

	public b_2(FailReason reason) {
		this.reason = reason;
	}

	/** The fail type: IO_ERROR, DECODING_ERROR, NETWORK_DENIED, OUT_OF_MEMORY or UNKNOWN. */
	public FailReason.FailType a() {
		return reason.getType();
	}
}
