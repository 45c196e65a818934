// Stands in for DivKit's ListValidator: checks one parsed list.
package parser;

import java.util.List;

public interface ListValidator {
    boolean isValid(List items);
}
