package conversor;

import static org.junit.Assert.*;

import Modelo.ModeloLogica;
import Vista.VistaPrincipal;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

//Pruebas de la ventana real, con el modelo y la vista unidos como en Main (monedas.sql cargado)
public class ConversorTest {

    private VistaPrincipal vista;

    @Before
    public void Abrir() {
        vista = new VistaPrincipal(new ModeloLogica());
        vista.setVisible(true);
    }

    @After
    public void Cerrar() {
        vista.dispose();
    }

    //Componentes de una clase dentro de la ventana, en el orden en que se añadieron
    static <T> List<T> Buscar(Container c, Class<T> clase) {
        List<T> encontrados = new ArrayList<>();
        for (Component hijo : c.getComponents()) {
            if (clase.isInstance(hijo)) {
                encontrados.add(clase.cast(hijo));
            }
            if (hijo instanceof Container) {
                encontrados.addAll(Buscar((Container) hijo, clase));
            }
        }
        return encontrados;
    }

    @Test
    public void ListaOrdenadaPorMultiplicador() {
        JList<?> lista = Buscar(vista.getContentPane(), JList.class).get(0);
        List<Object> nombres = new ArrayList<>();
        for (int i = 0; i < lista.getModel().getSize(); i++) {
            nombres.add(lista.getModel().getElementAt(i));
        }
        assertEquals(List.of("Libra", "Dolar", "Dolar canadiense", "Yen"), nombres);
        assertEquals(0, lista.getSelectedIndex());
    }
}
