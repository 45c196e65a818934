/*
 * Holds four shared format descriptors, primary and secondary in both FormatOptions and
 * FieldFormat form, created once at class load. RuntimeFlags.ENABLED chooses 0 or 1 as the numeric
 * argument for all four alike, so they always agree with each other.
 */
package errors;

import format.FormatOptions;
import runtime.FieldFormat;
import runtime.RuntimeFlags;

public abstract class FieldDescriptors
{
	public final static FormatOptions primaryFormatOptions = RuntimeFlags.ENABLED?
		new FormatOptions(0, FieldFormatOption.PRIMARY):
		new FormatOptions(1, FieldFormatOption.PRIMARY);
	public final static FormatOptions secondaryFormatOptions = RuntimeFlags.ENABLED?
		new FormatOptions(0, FieldFormatOption.SECONDARY):
		new FormatOptions(1, FieldFormatOption.SECONDARY);
	public final static FieldFormat primaryFieldFormat = RuntimeFlags.ENABLED?
		new FieldFormat(FieldFormatType.PRIMARY, 0):
		new FieldFormat(FieldFormatType.PRIMARY, 1);
	public final static FieldFormat secondaryFieldFormat = RuntimeFlags.ENABLED?
		new FieldFormat(FieldFormatType.SECONDARY, 0):
		new FieldFormat(FieldFormatType.SECONDARY, 1);
}
