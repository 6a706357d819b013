/*
 * Builds the model, which loads the currency list, then shows the main window observing it.
 */
package conversor;

import Modelo.ModeloLogica;

import Vista.VistaPrincipal;

public class Main {

    public static void main(String[] args) {
        ModeloLogica modelo = new ModeloLogica();
        VistaPrincipal vp = new VistaPrincipal(modelo);
        vp.setVisible(true);
    }
    
}
