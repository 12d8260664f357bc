/* Stand-in for the maker's framework library (ec.com.smx.framework), not available from any registry. */
package ec.com.smx.framework.common.util.dto;

import java.io.Serializable;

/**
 * A range of values; either bound may be null (open).
 */
public class RangeValue<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private T bottomValue;
	private T topValue;

	public RangeValue() {
	}

	public RangeValue(T bottomValue, T topValue) {
		this.bottomValue = bottomValue;
		this.topValue = topValue;
	}

	public T getBottomValue() {
		return bottomValue;
	}

	public void setBottomValue(T bottomValue) {
		this.bottomValue = bottomValue;
	}

	public T getTopValue() {
		return topValue;
	}

	public void setTopValue(T topValue) {
		this.topValue = topValue;
	}
}
