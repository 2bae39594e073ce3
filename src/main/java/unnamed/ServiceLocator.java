/*
 * Gives Java classes that implement it the Koin container by routing getKoin() to KoinComponent's
 * own default implementation.
 */
package unnamed;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Koin's component interface for Java classes, which don't get its default getKoin().
 */
public interface ServiceLocator extends KoinComponent {
    @Override
    default Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
