/* Stand-in for the maker's framework library (ec.com.smx.framework), not available from any registry. */
package ec.com.smx.framework.common.util.dto;

import java.io.Serializable;

/**
 * A range of values; either bound may be null (open).
 */
public class RangeValue<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private final T bottomValue;
	private final T topValue;

	public RangeValue(T bottomValue, T topValue) {
		this.bottomValue = bottomValue;
		this.topValue = topValue;
	}

	public T getBottomValue() {
		return bottomValue;
	}

	public T getTopValue() {
		return topValue;
	}
}
